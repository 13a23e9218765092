// Stand-in for a string-building helper: appends both texts and gives the whole text.
package androidx.activity;

public final class d_2 {
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
