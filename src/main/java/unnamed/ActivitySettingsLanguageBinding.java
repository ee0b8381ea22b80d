/*
 * Binds a FrameLayout root to its one required RecyclerView of languages. Only bind is offered, so
 * the layout has to be inflated elsewhere and its root passed in.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * Holds the views of activity_settings_language: the list of the languages a device offers.
 */
public final class ActivitySettingsLanguageBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView languagesRecyclerView;

    public ActivitySettingsLanguageBinding(FrameLayout rootView, RecyclerView languagesRecyclerView) {
        this.rootView = rootView;
        this.languagesRecyclerView = languagesRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsLanguageBinding bind(View rootView) {
        // A missing list is reported by the resource name of languages_recycler_view.
        int id = R.id.languages_recycler_view;
        RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (languagesRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException unless the root passed in is a FrameLayout.
        return new ActivitySettingsLanguageBinding((FrameLayout) rootView, languagesRecyclerView);
    }
}
