/*
 * Wraps a reflective Field, rejecting null at construction, and exposes its annotation lookup and
 * string form.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

public final class AnnotatedField {
    public final Field field;

    public AnnotatedField(Field field) {
        Objects.requireNonNull(field);
        this.field = field;
    }


    public <T extends Annotation> T findAnnotation(Class<T> annotationType) {
        // Returns null when the field carries no annotation of that type.
        return this.field.getAnnotation(annotationType);
    }

    @Override
    public String toString() {
        return this.field.toString();
    }
}
