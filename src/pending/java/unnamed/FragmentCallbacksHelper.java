/*
 * Two static fragment hooks, one before attach and one before detach; both bodies are empty, so
 * calls have no effect.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j;

public final class FragmentCallbacksHelper {

    public static void onFragmentPreAttached(j.m fm, Fragment f, boolean recursive) {
    }

    public static void onFragmentPreDetached(j.m fm, Fragment f, boolean recursive) {
    }

}
