// Part of the dora ORM stand-in (dora.db.table): an entity that names its key and whether a database
// upgrade drops its table (true) or keeps its rows (false).
package dora.db.table;

public interface Entity {
    KeyValue getPrimaryKey();

    boolean isUpgradeRecreated();
}
