/*
 * View binding for the automatic motion layout. inflate builds the layout and attaches it to the
 * parent only when asked; bind then looks up the one required child, the sports RecyclerView. If
 * that child is missing, bind throws a NullPointerException naming the missing resource ID. The
 * root view must be a FrameLayout, or the cast fails.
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
 * Holds the views of activity_automatic_motion: the list of sports.
 */
public final class AutomaticMotionBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recyclerviewAutomaticMotion;

    public AutomaticMotionBinding(FrameLayout rootView, RecyclerView recyclerviewAutomaticMotion) {
        this.rootView = rootView;
        this.recyclerviewAutomaticMotion = recyclerviewAutomaticMotion;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AutomaticMotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutomaticMotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the layout root itself comes back for
        // bind. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_automatic_motion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutomaticMotionBinding bind(View rootView) {
        int id;
        // The labelled block lets a missing view break out to the one shared error path below.
        missingId: {
            id = R.id.recyclerview_automatic_motion;
            RecyclerView recyclerviewAutomaticMotion = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewAutomaticMotion == null) {
                break missingId;
            }

            return new AutomaticMotionBinding((FrameLayout) rootView, recyclerviewAutomaticMotion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
