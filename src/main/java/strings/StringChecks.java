/*
 * Tells blank text apart: null, empty, or nothing left after trim() all count as blank.
 */
package strings;

/**
 * Text checks.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
