// Part of the dora ORM stand-in (not served): the value of an entity's primary key.
package orm;

public interface KeyValue {
    Object getValue();
}
