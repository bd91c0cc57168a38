// Part of the dora ORM stand-in (dora.db.table): the value of an entity's primary key.
package dora.db.table;

public abstract class KeyValue {
    public abstract Object getValue();
}
