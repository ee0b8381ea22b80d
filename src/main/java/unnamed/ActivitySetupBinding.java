/*
 * Binds the activity_setup layout to typed fields: a back and a next button, a progress bar and a
 * FrameLayout with id fragment_setup_holder, under a ConstraintLayout root. inflate builds the
 * layout unattached, adds it to the parent only on request and passes the root to bind. bind looks
 * up the four children in a fixed order and constructs the binding only when all of them are
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class ActivitySetupBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button backButton;

    public final FrameLayout fragmentSetupHolder;

    public final Button nextButton;

    public final ProgressBar progressBar;

    /**
     * Only stores the references. bind calls it after confirming that every view exists, so
     * bindings from bind have no null fields.
     */
    public ActivitySetupBinding(
            ConstraintLayout rootView,
            Button backButton,
            FrameLayout fragmentSetupHolder,
            Button nextButton,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fragmentSetupHolder = fragmentSetupHolder;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySetupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView below, so
        // the inflated root, not the parent, is handed to bind.
        View root = inflater.inflate(R.layout.activity_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static ActivitySetupBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.fragment_setup_holder;
            FrameLayout fragmentSetupHolder = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetupHolder == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivitySetupBinding((ConstraintLayout) rootView, backButton, fragmentSetupHolder, nextButton, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
