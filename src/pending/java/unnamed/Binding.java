package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read the handler class. with() defaults to Handler2 itself
 * when none is given.
 */
@Target({ElementType.TYPE, ElementType.TYPE_USE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Binding {

    /**
     * The {@link Handler2} implementation to use for the annotated type.
     *
     * @return the implementation class that extends {@link Handler2}.
     */
    Class<? extends Handler2> with() default Handler2.class;

}
