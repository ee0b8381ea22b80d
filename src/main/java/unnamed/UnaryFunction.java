/*
 * Single-method functional interface, so a lambda or method reference can supply it.
 */
package unnamed;

/**
 * One-argument function, as CollectionUtils' filter and map apply it to each element.
 */
public interface UnaryFunction<Type, Return> {
    Return apply(Type input);
}
