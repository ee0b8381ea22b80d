/*
 * Field annotation kept at runtime with two flags, serialize and deserialize, both true unless
 * set, so reflection can read them per field.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SerializedField {

    boolean serialize() default true;

    boolean deserialize() default true;
}
