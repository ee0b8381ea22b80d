/*
 * View binding for the sport shortcuts settings layout. inflate creates the view tree, and bind
 * finds its one required RecyclerView, failing at once when the layout lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * Holds the views of activity_settings_sport_shortcuts: the list of sport shortcuts.
 */
public final class SportShortcutsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public SportShortcutsBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SportShortcutsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static SportShortcutsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs; attaching
        // is done separately. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_settings_sport_shortcuts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SportShortcutsBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the error path, with id
        // still holding the view that was not found.
        missingId: {
            id = R.id.sport_shortcuts_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new SportShortcutsBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
