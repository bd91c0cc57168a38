// Part of the dora ORM stand-in (dora.db.builder.QueryBuilder): a query's WHERE clause and its order
// ("timestamp desc").
package dora.db.builder;

public class QueryBuilder {
    public static final Companion Companion = new Companion();

    private Condition where = new Condition(null, null);
    private String orderBy;

    public static final class Companion {
        public static QueryBuilder create() {
            return new QueryBuilder();
        }
    }

    public QueryBuilder where(QueryFactory factory) {
        where = factory.toCondition();
        return this;
    }

    public QueryBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public Condition getWhere() {
        return where;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
