// Part of the dora ORM stand-in (not served): turns a field's value into its column value and back.
package orm;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
