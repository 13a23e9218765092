package com.evvetix.psaltic;

import q5.a_2;

/**
 * The empty subclass keeps String readable at runtime as its generic superclass argument.
 */
public final class StringTypeToken extends a_2<String> {
}
