/*
 * Holds the seven views of the fast fix update layout: a LinearLayout root, a toolbar, an image,
 * two texts and two buttons. Both inflate forms end in bind, which looks up the six children in a
 * fixed order, each check nested inside the one before. A holder is built only when all six are
 * found; otherwise a NullPointerException names the first view missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

/**
 * View binding of activity_fastfix_update_available.xml; every referenced view is required.
 */
public final class FastFixUpdateAvailableBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final DecathlonConnectGenericToolbar toolbar;

    public final ImageView image;

    public final TextView title;

    public final TextView detail;

    public final Button updateButton;

    public final Button laterButton;

    public FastFixUpdateAvailableBinding(LinearLayout rootView, DecathlonConnectGenericToolbar toolbar, ImageView image, TextView title, TextView detail, Button updateButton, Button laterButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.image = image;
        this.title = title;
        this.detail = detail;
        this.updateButton = updateButton;
        this.laterButton = laterButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FastFixUpdateAvailableBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is left detached and the inflater has no container from which
        // to derive the root's layout params.
        return inflate(inflater, null, false);
    }

    public static FastFixUpdateAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and the view added afterwards, so bind gets the
        // layout root. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_fastfix_update_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FastFixUpdateAvailableBinding bind(View rootView) {
        // id always holds the last id looked up, so on failure it names the first missing view.
        int id;
        id = R.id.fastfix_toolbar;
        // Lookups run toolbar, image, title, detail, update button, later button. For example,
        // with title and later both absent, the message names fastfix_title, since nothing after
        // it is searched.
        DecathlonConnectGenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.fastfix_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.fastfix_title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.fastfix_detail;
                    TextView detail = ViewBindings.findChildViewById(rootView, id);
                    if (detail != null) {
                        id = R.id.fastfix_update_button;
                        Button updateButton = ViewBindings.findChildViewById(rootView, id);
                        if (updateButton != null) {
                            id = R.id.fastfix_later_button;
                            Button laterButton = ViewBindings.findChildViewById(rootView, id);
                            if (laterButton != null) {
                                // Reached only when all six views are non-null; the cast expects a
                                // LinearLayout root and throws ClassCastException for any other
                                // type.
                                return new FastFixUpdateAvailableBinding((LinearLayout) rootView, toolbar, image, title, detail, updateButton, laterButton);
                            }
                        }
                    }
                }
            }
        }
        // Every failed nesting level falls through to here; getResourceName gives the
        // package:type/name text of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
