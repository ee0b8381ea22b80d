/*
 * Exposes a set of ValueItem entries through one getter.
 */
package unnamed;

import java.util.Set;

public interface ValueSetHolder {

    Set<ValueItem> getValues();
}
