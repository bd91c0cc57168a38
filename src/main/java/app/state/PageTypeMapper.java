/*
 * Maps a numeric code to a page type number: 1→3, 2→2, 5→4, 6→5, and any other code to 0.
 */
package app.state;

public final class PageTypeMapper {

    public static final PageTypeMapper instance = new PageTypeMapper();
    private PageTypeMapper() {}

    public int toPageType(int code) {
        switch (code) {
            case 1: return 3;
            case 2: return 2;
            case 5: return 4;
            case 6: return 5;
            default: return 0;
        }
    }
}
