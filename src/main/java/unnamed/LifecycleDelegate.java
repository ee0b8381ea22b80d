/*
 * Declares callbacks that mirror Android activity and fragment lifecycle events, so a host can
 * drive an implementation from its matching methods. Only onCreateView returns a value: the View
 * to show.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
    public void onCreate(Bundle outState);

    public void onInflate(Activity acitivity, Bundle intent, Bundle bundle);

    public void onDestroy();

    public void onResume();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    public void onSaveInstanceState(Bundle outState);

    public void onLowMemory();

    public void onPause();

    public void onStart();

    public void onStop();

    public void onDestroyView();
}
