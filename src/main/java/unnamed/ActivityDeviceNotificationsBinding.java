/*
 * Wraps the activity_device_notifications layout and exposes its toolbar and fragment holder as
 * typed fields. inflate creates the view tree and passes it to bind, which looks up the toolbar
 * and then the holder and throws on the first absent one, so a returned binding never has a null
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

/**
 * View binding of activity_device_notifications.xml; every referenced view is required.
 */
public final class ActivityDeviceNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

    public final FrameLayout fragmentNotificationsHolder;

    public ActivityDeviceNotificationsBinding(LinearLayout rootView, DecathlonConnectToolbarLeftTitleAndBack toolbar, FrameLayout fragmentNotificationsHolder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragmentNotificationsHolder = fragmentNotificationsHolder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeviceNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; the view is added afterwards when
        // attachToParent is set, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_device_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeviceNotificationsBinding bind(View rootView) {
        // id always holds the last id looked up, so on failure it names the first missing view.
        int id;
        // The id looked up is device_notifications_toolbar, not a name matching the field, so
        // renaming the toolbar id in the layout means changing this line.
        id = R.id.device_notifications_toolbar;
        DecathlonConnectToolbarLeftTitleAndBack toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.fragment_notifications_holder;
            FrameLayout fragmentNotificationsHolder = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNotificationsHolder != null) {
                // The cast requires the layout's root to be a LinearLayout; another root type
                // throws ClassCastException.
                return new ActivityDeviceNotificationsBinding((LinearLayout) rootView, toolbar, fragmentNotificationsHolder);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
