/*
 * Gson type token for int[], used to read saved score histories.
 */
package com.evvetix.psaltic;

import com.google.gson.reflect.TypeToken;

public final class IntArrayTypeToken extends TypeToken<int[]> {
}
