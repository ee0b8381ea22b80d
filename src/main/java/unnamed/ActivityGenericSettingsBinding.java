/*
 * Wraps the activity_generic_settings layout: a LinearLayout root with a toolbar and a ViewStub
 * whose content is inflated later. inflate creates the tree and passes it to bind, which finds the
 * toolbar and then the stub by id and fails on the first missing one, so a returned binding has
 * every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

public final class ActivityGenericSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public final DecathlonConnectGenericToolbar toolbar;

    /**
     * A ViewStub leaves the view hierarchy once it is inflated, so this reference keeps pointing
     * at the stub, not at the view that replaces it.
     */
    public final ViewStub viewStub;

    public ActivityGenericSettingsBinding(
            LinearLayout rootView,
            LinearLayout container,
            DecathlonConnectGenericToolbar toolbar,
            ViewStub viewStub) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.viewStub = viewStub;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGenericSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGenericSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_generic_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static ActivityGenericSettingsBinding bind(View rootView) {
        // id holds the last id looked up, which is the one whose view was not found when the block
        // is left early.
        int id;
        missingId:
        {
            id = R.id.generic_settings_toolbar;
            DecathlonConnectGenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.generic_settings_stub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }
            // The root itself serves as container, so rootView and container are the same
            // LinearLayout object.
            LinearLayout container = (LinearLayout) rootView;
            return new ActivityGenericSettingsBinding(container, container, toolbar, viewStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
