/*
 * Callback interface that receives a string and a Bundle when state is saved.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateListener {
    void onStateSaved(String s, Bundle bundle);
}
