/*
 * Binds the views of the support explanation layout. inflate loads the layout and hands its root
 * to bind, which looks up the toolbar and the support button by id and keeps them, with the root,
 * in final fields. The root must be a LinearLayout, because bind casts it without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

public final class SupportExplanationActivityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

    public final Button supportButton;

    public SupportExplanationActivityBinding(
            LinearLayout rootView,
            DecathlonConnectToolbarLeftTitleAndBack toolbar,
            Button supportButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.supportButton = supportButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SupportExplanationActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportExplanationActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added to the parent by hand afterwards. This
        // way the call returns the inflated view itself, not the parent, and that view is what
        // bind must search for its children.
        View root = inflater.inflate(R.layout.support_explanation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static SupportExplanationActivityBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the view that was not
        // found, so the code below can name it. For example, if the toolbar is found but the
        // button is not, id is the button's id when the block ends.
        missingId:
        {
            id = R.id.support_explanation_toolbar;
            DecathlonConnectToolbarLeftTitleAndBack toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.support_explanation_button;
            Button supportButton = ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }
            return new SupportExplanationActivityBinding((LinearLayout) rootView, toolbar, supportButton);
        }
        // getResourceName gives the fully qualified name of the id, so the message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
