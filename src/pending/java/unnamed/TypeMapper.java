/*
 * Combines the Accessor and Tagged contracts and adds no members of its own.
 */
package unnamed;

public interface TypeMapper<T , V> extends Accessor<T, V>, Tagged { }
