/*
 * Supplies a Component instance through a single getter.
 */
package unnamed;

public interface ComponentProvider {
    Component getComponent();
}
