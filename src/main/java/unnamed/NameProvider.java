/*
 * Declares a single accessor that returns a name string.
 */
package unnamed;

public interface NameProvider {

    String getName();

}
