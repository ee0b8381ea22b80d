/*
 * inflate builds activity_onmove_tutorial and passes its root to bind. bind looks up the close
 * image and the continue button and wraps them with the root. A missing view throws rather than
 * leaving a field null, so holders may use every field directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.activity_onmove_tutorial: the views its screen uses, each looked up by id.
 */
public final class OnMoveTutorialBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView btnClose;
    public final VitaminPrimaryButton btnContinue;

    public OnMoveTutorialBinding(ConstraintLayout root, ImageView btnClose, VitaminPrimaryButton btnContinue) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnMoveTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnMoveTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when asked; attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_onmove_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static OnMoveTutorialBinding bind(View rootView) {
        // id is set before each lookup, so the error path names the view that failed; btn_close is
        // checked first.
        int id;
        id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btn_continue;
            VitaminPrimaryButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue != null) {
                // A root that is not a ConstraintLayout fails here with ClassCastException.
                return new OnMoveTutorialBinding((ConstraintLayout) rootView, btnClose, btnContinue);
            }
        }
        // Reached when either lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
