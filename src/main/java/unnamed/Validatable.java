/*
 * Declares one query reporting whether the implementer is ready.
 */
package unnamed;

public interface Validatable {

    boolean isReady();
}
