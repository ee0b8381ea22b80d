/*
 * View binding for the tutorial layout: a LinearLayout root holding a title, a model picture and
 * name, a step progress view, a frame holder and cancel and next buttons. Inflation builds the
 * view tree and hands it to bind. bind looks up each child by id and throws at the first one
 * missing, while the constructor only stores the references it is given.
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

public final class TutorialsBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView titleText;

    public final ImageView modelImage;

    public final TextView modelTitleText;

    public final ProgressView stepIndicator;

    public final FrameLayout fragmentSetupHolder;

    public final Button buttonSetupCancel;

    public final Button buttonSetupNext;

    public TutorialsBinding(LinearLayout rootView, TextView titleText, ImageView modelImage,
            TextView modelTitleText, ProgressView stepIndicator, FrameLayout fragmentSetupHolder,
            Button buttonSetupCancel, Button buttonSetupNext) {
        this.root = rootView;
        this.titleText = titleText;
        this.modelImage = modelImage;
        this.modelTitleText = modelTitleText;
        this.stepIndicator = stepIndicator;
        this.fragmentSetupHolder = fragmentSetupHolder;
        this.buttonSetupCancel = buttonSetupCancel;
        this.buttonSetupNext = buttonSetupNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TutorialsBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params on the layout file's root are not applied during
        // inflation, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static TutorialsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflation is always done with attach off, so the parent only supplies layout params and
        // any attach happens as a separate addView. A true attachToParent therefore requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.tutorials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding runs after any attach, so a missing child throws only once the root is already
        // in the parent.
        return bind(root);
    }

    public static TutorialsBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // A break skips the rest of the block, so the return inside is reached only when all seven
        // lookups succeed, and falling out of the block always means one failed.
        missingId: {
            id = R.id.title_text;
            // findChildViewById searches the root's descendants. A view of the wrong type under
            // this id throws ClassCastException here instead of the missing-view error.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.model_image;
            ImageView modelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (modelImage == null) {
                break missingId;
            }

            id = R.id.model_title_text;
            TextView modelTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (modelTitleText == null) {
                break missingId;
            }

            id = R.id.step_indicator;
            ProgressView stepIndicator = (ProgressView) ViewBindings.findChildViewById(rootView, id);
            if (stepIndicator == null) {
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

            // The root itself is cast too, so a layout whose top view is not a LinearLayout fails
            // with a ClassCastException.
            return new TutorialsBinding((LinearLayout) rootView, titleText, modelImage, modelTitleText,
                    stepIndicator, fragmentSetupHolder, buttonSetupCancel, buttonSetupNext);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
