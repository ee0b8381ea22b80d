/*
 * Generic two-argument function, so callers can pass lambdas or method references of that shape.
 */
package unnamed;

/**
 * apply declares no checked exceptions, so implementations can only throw unchecked ones.
 */
public interface BinaryFunction<Param1, Param2, Return> {
    Return apply(Param1 param1, Param2 param2);
}
