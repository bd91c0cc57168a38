// Part of the dora stand-in (dora.cache.repository.Repository): marks a repository class; isLogPrint
// logs each load.
package dora.cache.repository;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Repository {
    boolean isListMode() default true;

    boolean isLogPrint() default false;
}
