/*
 * An interface of one method with no default, so every implementer must define
 * injectObjectContext.
 */
package unnamed;

/**
 * A stored model object managed by its realm: its object context is set up before its fields are
 * written.
 */
public interface ManagedObject {
    void injectObjectContext();
}
