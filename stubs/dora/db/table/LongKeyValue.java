// Part of the dora ORM stand-in (dora.db.table): a numeric primary key value.
package dora.db.table;

public class LongKeyValue extends KeyValue {
    private final long value;

    public LongKeyValue(long value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
