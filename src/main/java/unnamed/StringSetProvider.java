/*
 * Supplies a set of strings through one getter.
 */
package unnamed;

import java.util.Set;

public interface StringSetProvider {
    Set<String> getValues();
}
