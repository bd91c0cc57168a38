// Part of the dora ORM stand-in (dora.db.builder.QueryFactory): builds a Condition from column = value
// tests joined with AND; values become parameters, never SQL text.
package dora.db.builder;

import java.util.ArrayList;
import java.util.List;

public class QueryFactory {
    public static final Companion Companion = new Companion();

    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public static final class Companion {
        public QueryFactory create() {
            return new QueryFactory();
        }
    }

    public QueryFactory equalTo(String column, Object value) {
        if (selection.length() > 0) selection.append(" AND ");
        selection.append(column).append(" = ?");
        args.add(String.valueOf(value));
        return this;
    }

    public Condition toCondition() {
        return selection.length() == 0 ? new Condition(null, null)
                : new Condition(selection.toString(), args.toArray(new String[0]));
    }
}
