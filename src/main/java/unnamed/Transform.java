package unnamed;

/**
 * Single-method contract that turns one untyped input object into an output object.
 */
public interface Transform {
   Object transform(Object input);
}
