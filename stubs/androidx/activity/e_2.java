// Stand-in for a string-building helper: a builder that starts with the text.
package androidx.activity;

public final class e_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
