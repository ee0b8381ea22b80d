/*
 * Marker type that extends Android's IInterface without adding any methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
