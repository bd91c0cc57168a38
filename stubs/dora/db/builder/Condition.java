// Part of the dora ORM stand-in (dora.db.builder.Condition): a WHERE clause with "?" placeholders and
// its arguments; a null selection matches every row. Condition.Companion.create() starts a QueryFactory.
package dora.db.builder;

public class Condition {
    public static final Companion Companion = new Companion();

    public final String selection;
    public final String[] selectionArgs;

    public Condition(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    public static final class Companion {
        public static QueryFactory create() {
            return new QueryFactory();
        }
    }
}
