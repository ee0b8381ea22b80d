/*
 * Interface that joins GenericSupertype of T with ConsentBase and adds no members of its own.
 */
package unnamed;

public interface CheckableConsentItem<T> extends GenericSupertype<T>, ConsentBase { }
