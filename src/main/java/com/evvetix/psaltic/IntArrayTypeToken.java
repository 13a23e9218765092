package com.evvetix.psaltic;

import q5.a_2;

/**
 * The empty subclass keeps int[] readable at runtime as its generic superclass argument.
 */
public final class IntArrayTypeToken extends a_2<int[]> {
}
