/*
 * Throws NullPointerException whose message names the given expression when the value is null, and
 * otherwise returns without effect.
 */
package checks;

/**
 * Argument and result checks.
 */
public final class NullChecks {
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
