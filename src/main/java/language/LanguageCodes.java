/*
 * Maps a row index to its language code by array lookup.
 */
package language;

/**
 * The LocaleHelper code of each row of the language screen, in the order the rows are listed:
 * simplified Chinese, then Vietnamese.
 */
public final class LanguageCodes {
    private static final String[] CODES = {"CN", "YN"};

    private LanguageCodes() {
    }

    /**
     * Positions outside 0 to 1 throw ArrayIndexOutOfBoundsException.
     */
    public static String codeAt(int position) {
        return CODES[position];
    }
}
