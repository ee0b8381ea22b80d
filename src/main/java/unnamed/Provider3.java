/*
 * Supplies a single ProvidedValue on request through getValue.
 */
package unnamed;

public interface Provider3 {
    ProvidedValue getValue();
}
