/*
 * Binds the dialog_list layout under a ConstraintLayout root. inflate builds the view tree, and
 * bind then looks up the close button, the RecyclerView and the title by id. The views are fetched
 * once, so callers read the fields instead of repeating findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class DialogListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton closeButton;

    public final RecyclerView recyclerView;

    public final TextView title;

    public DialogListBinding(ConstraintLayout rootView, ImageButton closeButton, RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogListBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_ attributes are not turned into layout
        // params, and the view stays detached.
        return inflate(inflater, null, false);
    }

    public static DialogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent; the root is then added by hand.
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static DialogListBinding bind(View rootView) {
        int id;
        // Lookups run in the order close button, recycler view, title. id keeps the last id tried,
        // so the error names the first view that is missing.
        missingId:
        {
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.dialog_list_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new DialogListBinding((ConstraintLayout) rootView, closeButton, recyclerView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
