// Part of the dora ORM stand-in (dora.db.builder.QueryFactory): builds a WHERE clause from column tests
// (=, !=, IN) joined with AND or OR and grouped with parentheses; values become parameters, never SQL
// text. A test with no joiner before it is joined with AND. The names callers use for the same test
// (equalTo/equal/eq, andEqual/andEq, openGroup/beginGroup, closeGroup/endGroup) are all kept.
package dora.db.builder;

import java.util.ArrayList;
import java.util.List;

public class QueryFactory {
    public static final Companion Companion = new Companion();

    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    /** True after a test or a closed group, when the next test needs a joiner. */
    private boolean needsJoin;

    public static final class Companion {
        public static QueryFactory create() {
            return new QueryFactory();
        }
    }

    private QueryFactory test(String column, String operator, Object value) {
        join();
        selection.append(column).append(operator).append('?');
        args.add(String.valueOf(value));
        needsJoin = true;
        return this;
    }

    private void join() {
        if (needsJoin) selection.append(" AND ");
        needsJoin = false;
    }

    public QueryFactory equalTo(String column, Object value) {
        return test(column, " = ", value);
    }

    public QueryFactory equal(String column, Object value) {
        return equalTo(column, value);
    }

    public QueryFactory eq(String column, Object value) {
        return equalTo(column, value);
    }

    public QueryFactory andEqual(String column, Object value) {
        return and().equalTo(column, value);
    }

    public QueryFactory andEq(String column, Object value) {
        return andEqual(column, value);
    }

    public QueryFactory andNotEqual(String column, Object value) {
        return and().test(column, " != ", value);
    }

    public QueryFactory andIn(String column, Object[] values) {
        and();
        selection.append(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(values[i]));
        }
        selection.append(')');
        needsJoin = true;
        return this;
    }

    public QueryFactory and() {
        join();
        return this;
    }

    public QueryFactory or() {
        selection.append(" OR ");
        needsJoin = false;
        return this;
    }

    public QueryFactory openGroup() {
        join();
        selection.append('(');
        return this;
    }

    public QueryFactory beginGroup() {
        return openGroup();
    }

    public QueryFactory closeGroup() {
        selection.append(')');
        needsJoin = true;
        return this;
    }

    public QueryFactory endGroup() {
        return closeGroup();
    }

    public Condition toCondition() {
        return selection.length() == 0 ? new Condition(null, null)
                : new Condition(selection.toString(), args.toArray(new String[0]));
    }
}
