package com.evvetix.psaltic;

import q5.a_2;

/**
 * The empty subclass keeps Integer readable at runtime as its generic superclass argument.
 */
public final class IntegerTypeToken extends a_2<Integer> {
}
