/*
 * Runtime-retained annotation holding a names array; its empty target list means it can only
 * appear nested inside other annotations.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface FieldNames {

    String[] names();
}
