/*
 * Binds the product settings connection layout. inflate builds it and hands the root to bind. bind
 * finds seven child views by id in a fixed order and wraps them with the root. The nested checks
 * stop at the first view not found, and the last id assigned then names that view in the thrown
 * NullPointerException. Because of the cast in bind, the layout's root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * View binding of activity_product_settings_connection.xml; every referenced view is required.
 */
public final class ActivityProductSettingsConnectionBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated root itself, not a child looked up by id.
     */
    public final LinearLayout rootView;

    public final TextView title;

    public final TextView subtitle;

    public final LinearLayout llProgressContainer;

    public final ProgressBar progressIndicator;

    public final ImageView doneIcon;

    public final TextView progressMessage;

    public final Button buttonCancelWithBorders;

    public ActivityProductSettingsConnectionBinding(LinearLayout rootView, TextView title, TextView subtitle, LinearLayout llProgressContainer, ProgressBar progressIndicator, ImageView doneIcon, TextView progressMessage, Button buttonCancelWithBorders) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.llProgressContainer = llProgressContainer;
        this.progressIndicator = progressIndicator;
        this.doneIcon = doneIcon;
        this.progressMessage = progressMessage;
        this.buttonCancelWithBorders = buttonCancelWithBorders;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProductSettingsConnectionBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityProductSettingsConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below, so bind always receives the inflated root and never the
        // parent.
        View root = inflater.inflate(R.layout.activity_product_settings_connection, parent, false);
        // parent must be non-null when this is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductSettingsConnectionBinding bind(View rootView) {
        // id always holds the last id looked up, so on failure it names the first missing view.
        int id;
        // The order of lookups decides which id is reported when several views are missing. For
        // example, with both the subtitle and the cancel button absent, the check on subtitle
        // fails first, id still holds product_settings_connection_subtitle, and the message names
        // the subtitle.
        id = R.id.product_settings_connection_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.product_settings_connection_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.product_settings_connection_progress_container;
                LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
                if (llProgressContainer != null) {
                    id = R.id.product_settings_connection_progress_indicator;
                    ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (progressIndicator != null) {
                        id = R.id.product_settings_connection_done_icon;
                        ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
                        if (doneIcon != null) {
                            id = R.id.product_settings_connection_progress_message;
                            TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
                            if (progressMessage != null) {
                                id = R.id.product_settings_connection_cancel_button;
                                Button buttonCancelWithBorders = ViewBindings.findChildViewById(rootView, id);
                                if (buttonCancelWithBorders != null) {
                                    // The cast throws ClassCastException if the root is not a
                                    // LinearLayout.
                                    return new ActivityProductSettingsConnectionBinding((LinearLayout) rootView, title, subtitle, llProgressContainer, progressIndicator, doneIcon, progressMessage, buttonCancelWithBorders);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
