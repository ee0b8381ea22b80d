/*
 * Collection of Vendor items that also has the type da4.
 */
package unnamed;

import java.util.Collection;

public interface VendorCollection extends Collection<Vendor>, da4 {
}
