/*
 * Binds the devices-list fragment layout to typed fields. inflate creates the layout and
 * optionally attaches it, then bind finds the list and toolbar children by id and wraps them
 * together with the root. A missing child stops binding with an exception that names the absent
 * resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

public final class FragmentDevicesListBinding implements ViewBinding {
    public final RecyclerView devicesList;
    public final ConstraintLayout rootView;
    public final DecathlonConnectToolbarCenterTitle toolbar;

    public FragmentDevicesListBinding(
            ConstraintLayout rootView,
            RecyclerView devicesList,
            DecathlonConnectToolbarCenterTitle toolbar
    ) {
        this.rootView = rootView;
        this.devicesList = devicesList;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDevicesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view manually, so the root returned is the
        // layout itself and never the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_devices_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDevicesListBinding bind(View rootView) {
        // id tracks the view being looked up, so the error names the first missing one; for
        // example, if the list is found but the toolbar is not, the toolbar id is reported.
        int id = R.id.devices_list;
        RecyclerView devicesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.devices_list);
        if (devicesList != null) {
            id = R.id.toolbar;
            DecathlonConnectToolbarCenterTitle toolbar = (DecathlonConnectToolbarCenterTitle) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to ConstraintLayout, so a root of any other type throws
                // ClassCastException.
                return new FragmentDevicesListBinding((ConstraintLayout) rootView, devicesList, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
