/*
 * Wraps the inflated heart rate explanation layout so callers reach its root, its two value texts
 * and its close button as typed fields instead of repeated id lookups. inflate builds the view
 * tree and hands it to bind, which looks up each child in turn and either returns a binding
 * holding all of them or throws, so a binding never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

public final class FragmentHeartRateExplanationBinding implements ViewBinding {
    /**
     * getRoot returns this, and bind casts the inflated root to ConstraintLayout, so a layout
     * whose root is another view type fails with ClassCastException.
     */
    public final ConstraintLayout root;

    public final TextView restValueText;

    public final TextView maxValueText;

    public final ImageButton closeButton;

    public FragmentHeartRateExplanationBinding(ConstraintLayout rootView, TextView restValueText, TextView maxValueText, ImageButton closeButton) {
        this.root = rootView;
        this.restValueText = restValueText;
        this.maxValueText = maxValueText;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentHeartRateExplanationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, which bind needs; adding it afterwards gives the same tree, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_heart_rate_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view stops the lookup and its id is reported in the exception.
     */
    public static FragmentHeartRateExplanationBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, and id always
        // holds the last id tried, so after a break it is the missing one.
        missingId: {
            id = R.id.rest_value_text;
            TextView restValueText = ViewBindings.findChildViewById(rootView, id);
            if (restValueText == null) {
                break missingId;
            }

            id = R.id.max_value_text;
            TextView maxValueText = ViewBindings.findChildViewById(rootView, id);
            if (maxValueText == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new FragmentHeartRateExplanationBinding((ConstraintLayout) rootView, restValueText, maxValueText, closeButton);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
