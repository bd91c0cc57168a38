// Part of the dora ORM stand-in (not served): a class stored in a table; it names its primary key
// and whether its table is dropped and made again on a database upgrade.
package orm;

public interface Entity {
    KeyValue getPrimaryKey();

    boolean isUpgradeRecreated();
}
