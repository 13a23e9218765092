/*
 * Gson type token for String, used to read saved statistic values.
 */
package com.evvetix.psaltic;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
}
