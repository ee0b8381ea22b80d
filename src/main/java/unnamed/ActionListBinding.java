/*
 * Holds typed references to a constraint-layout root and three of its children: a settings action
 * button, a recycler list and a progress bar. The static bind method looks up each child by
 * resource id in turn. It either builds the holder with every view present or throws, so callers
 * never get a partly filled binding.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;

public final class ActionListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final SettingsButtonAction actionButton;

    public final RecyclerView watchFaceList;

    public final ProgressBar progressBar;

    public ActionListBinding(ConstraintLayout rootView, SettingsButtonAction btn,
            RecyclerView watchFaceList, ProgressBar progressBar) {
        this.root = rootView;
        this.actionButton = btn;
        this.watchFaceList = watchFaceList;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is button, then list, then progress bar, and the first absent view ends the
     * search, so the exception names only that one even if later views are also absent. The root
     * is cast to ConstraintLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    public static ActionListBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId: {
            id = R.id.watch_face_ido_wallpaper_action_button;
            SettingsButtonAction btn = (SettingsButtonAction) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.watch_face_ido_watch_face_list;
            RecyclerView watchFaceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (watchFaceList == null) {
                break missingId;
            }

            id = R.id.watch_face_list_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActionListBinding((ConstraintLayout) rootView, btn, watchFaceList,
                    progressBar);
        }
        // This is reached only through a break, so id still holds the id of the view that was not
        // found, and getResourceName turns it into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
