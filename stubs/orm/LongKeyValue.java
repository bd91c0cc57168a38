// Part of the dora ORM stand-in (not served): a numeric primary-key value.
package orm;

public class LongKeyValue implements KeyValue {
    private final long value;

    public LongKeyValue(long value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
