// Stand-in for the app's JSON helper: hands on to Gson.
package k5;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class h_2 {
    private final Gson gson = new Gson();

    /** The value as JSON text. */
    public String f(Object value) {
        return gson.toJson(value);
    }

    /** The value of the JSON text as the given type; null for null text. */
    public <T> T b(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
