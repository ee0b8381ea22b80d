/*
 * Binds the views of the failure_generic layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up seven child views by id and builds the binding, or throws
 * when any one of them is absent. The root is kept as a LinearLayout and is returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class FailureGenericBinding implements ViewBinding {
    /**
     * The view that was handed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;

    public final TextView headlineText;

    public final TextView descriptionText;

    public final TextView errorCodeText;

    public final TextView footnoteText;

    public final Button tryAgainButton;

    public final Button closeButton;

    public final Button supportButton;

    public FailureGenericBinding(LinearLayout rootView, TextView headlineText, TextView descriptionText,
            TextView errorCodeText, TextView footnoteText, Button tryAgainButton, Button closeButton,
            Button supportButton) {
        this.root = rootView;
        this.headlineText = headlineText;
        this.descriptionText = descriptionText;
        this.errorCodeText = errorCodeText;
        this.footnoteText = footnoteText;
        this.tryAgainButton = tryAgainButton;
        this.closeButton = closeButton;
        this.supportButton = supportButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FailureGenericBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates with attachToParent set to false and adds the view below if asked. In both
        // cases bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.failure_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FailureGenericBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the constructor call. At
        // that point id still holds the id that was not found. Lookups run in field order, so the
        // first absent view is the one reported.
        missingId: {
            id = R.id.headline_text;
            TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.error_code_text;
            TextView errorCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorCodeText == null) {
                break missingId;
            }

            id = R.id.footnote_text;
            TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = R.id.try_again_button;
            Button tryAgainButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.support_button;
            Button supportButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view. The root is cast to
            // LinearLayout here, so a root of any other type throws ClassCastException instead of
            // the missing-view error.
            return new FailureGenericBinding((LinearLayout) rootView, headlineText, descriptionText,
                    errorCodeText, footnoteText, tryAgainButton, closeButton, supportButton);
        }
        // Turns the numeric id of the missing view into its resource name for the exception
        // message, so the error names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
