/*
 * Back-stack listener tied to one TVPreferencesDialogActivity: each back-stack change passes that
 * activity to the static TVPreferencesDialogActivity.U3, and the two fragment callbacks hand this
 * listener and their arguments to FragmentCallbacksHelper.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.didomi.sdk.TVPreferencesDialogActivity;

public final class DialogBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final TVPreferencesDialogActivity activity;

    public DialogBackStackListener(TVPreferencesDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Q1(Fragment fragment, boolean z) {
        FragmentCallbacksHelper.onFragmentPreDetached(this, fragment, z);
    }

    @Override
    public void n0(Fragment fragment, boolean z) {
        FragmentCallbacksHelper.onFragmentPreAttached(this, fragment, z);
    }

    @Override
    public final void onBackStackChanged() {
        TVPreferencesDialogActivity.U3(activity);
    }
}
