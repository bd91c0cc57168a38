// Part of the dora ORM stand-in (not served): stores a field through a converter, in a column of
// the given type.
package orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Convert {
    Class<? extends PropertyConverter> converter();

    Class<?> columnType();
}
