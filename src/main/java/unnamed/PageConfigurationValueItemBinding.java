/*
 * Wraps the inflated value row. inflate builds the view tree and passes it to bind, which finds
 * the settings button and fails at once if the layout lacks it, so a binding never holds a null
 * field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonExpendable;

/**
 * Binding for view_page_configuration_value_item: the metric picker row of the page
 * configuration screen.
 */
public final class PageConfigurationValueItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final SettingsButtonExpendable settingsButton;

    public PageConfigurationValueItemBinding(FrameLayout rootView, SettingsButtonExpendable settingsButton) {
        this.root = rootView;
        this.settingsButton = settingsButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static PageConfigurationValueItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build the root's layout params; attaching happens in the next
        // step, and only when asked.
        View root = inflater.inflate(R.layout.view_page_configuration_value_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageConfigurationValueItemBinding bind(View rootView) {
        int id;
        // The labelled block lets a missing view break out to the shared error path, with id still
        // holding the id that was looked up.
        missingId: {
            id = R.id.settings_button;
            SettingsButtonExpendable settingsButton = (SettingsButtonExpendable) ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }
            // A root that isn't a FrameLayout fails this cast with ClassCastException.
            return new PageConfigurationValueItemBinding((FrameLayout) rootView, settingsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
