/*
 * Binds the quick-settings layout. inflate builds it and passes the root to bind. bind looks up
 * seven child views in a fixed order: title, device image, device name, progress view, fragment
 * holder, and the cancel and next buttons. It wraps them with the root only when all are found.
 * Any failed lookup leaves the block early, and the exception then names the view that was
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.progressbar.ProgressView;

/**
 * Binding for the quick-settings screen with a LinearLayout root and seven required child views,
 * all set once in the constructor.
 */
public final class ActivityQuickSettingsBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView textTitle;

    public final ImageView imageDevice;

    public final TextView textDeviceName;

    public final ProgressView progressSetup;

    public final FrameLayout fragmentSetupHolder;

    public final Button buttonSetupCancel;

    public final Button buttonSetupNext;

    public ActivityQuickSettingsBinding(LinearLayout rootView, TextView textTitle, ImageView imageDevice,
            TextView textDeviceName, ProgressView progressSetup, FrameLayout fragmentSetupHolder,
            Button buttonSetupCancel, Button buttonSetupNext) {
        this.root = rootView;
        this.textTitle = textTitle;
        this.imageDevice = imageDevice;
        this.textDeviceName = textDeviceName;
        this.progressSetup = progressSetup;
        this.fragmentSetupHolder = fragmentSetupHolder;
        this.buttonSetupCancel = buttonSetupCancel;
        this.buttonSetupNext = buttonSetupNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityQuickSettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityQuickSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_quick_settings, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityQuickSettingsBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // The labelled block lets every failed lookup jump to the single error path below with id
        // still set. For example, if image_device is absent, the break leaves id as
        // R.id.image_device and the message names it, while text_title was already found.
        missingId: {
            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.image_device;
            ImageView imageDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDevice == null) {
                break missingId;
            }

            id = R.id.text_device_name;
            TextView textDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDeviceName == null) {
                break missingId;
            }

            id = R.id.progress_setup;
            ProgressView progressSetup = (ProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressSetup == null) {
                break missingId;
            }

            id = R.id.fragment_setup_holder;
            FrameLayout fragmentSetupHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetupHolder == null) {
                break missingId;
            }

            id = R.id.button_setup_cancel;
            Button buttonSetupCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonSetupCancel == null) {
                break missingId;
            }

            id = R.id.button_setup_next;
            Button buttonSetupNext = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonSetupNext == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ActivityQuickSettingsBinding((LinearLayout) rootView, textTitle, imageDevice,
                    textDeviceName, progressSetup, fragmentSetupHolder, buttonSetupCancel, buttonSetupNext);
        }
        // This is reached only through a break, so id is always the id of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
