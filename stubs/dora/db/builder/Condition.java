// Part of the dora ORM stand-in (dora.db.builder.Condition): a WHERE clause with "?" placeholders and
// its arguments; a null selection matches every row.
package dora.db.builder;

public class Condition {
    public final String selection;
    public final String[] selectionArgs;

    public Condition(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }
}
