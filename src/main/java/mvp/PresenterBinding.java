/*
 * Kept at runtime so the class can be read by reflection, and inherited so subclasses of an
 * annotated screen get the same presenter.
 */
package mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the presenter class a screen creates for itself (see base.BaseDialogFragment). */
@java.lang.annotation.Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PresenterBinding {
    Class<?> value();
}
