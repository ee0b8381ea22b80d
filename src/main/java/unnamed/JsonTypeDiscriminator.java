/*
 * Annotation on types, kept at runtime for reflection, carrying one required discriminator string.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
public @interface JsonTypeDiscriminator {
    String discriminator();
}
