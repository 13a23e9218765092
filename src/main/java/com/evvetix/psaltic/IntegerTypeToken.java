/*
 * Gson type token for Integer, used to read saved radio-button selections.
 */
package com.evvetix.psaltic;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken extends TypeToken<Integer> {
}
