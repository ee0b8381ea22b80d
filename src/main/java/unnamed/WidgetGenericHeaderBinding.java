/*
 * Holds typed references to a header layout's ConstraintLayout root and its subtitle and title
 * TextViews. inflate creates the view from widget_generic_header and hands it to bind, which finds
 * both children by ID and builds the binding, or throws a NullPointerException naming the first ID
 * it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

public final class WidgetGenericHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView subtitle;

    public final TextView title;

    public WidgetGenericHeaderBinding(
            ConstraintLayout rootView,
            TextView subtitle,
            TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The subtitle is looked up before the title, so when both are missing the subtitle's ID is
     * reported. break missingId skips the subtitle assignment, so id keeps the title's ID. The
     * root must be a ConstraintLayout or the cast fails.
     */
    public static WidgetGenericHeaderBinding bind(View root) {
        int id;
        missingId:
        {
            TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.widget_header_subtitle);
            if (subtitle != null) {
                TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.widget_header_title);
                if (title != null) {
                    return new WidgetGenericHeaderBinding((ConstraintLayout) root, subtitle,
                            title);
                }
                id = R.id.widget_header_title;
                break missingId;
            }
            id = R.id.widget_header_subtitle;
        }
        String missingId =
                root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetGenericHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_generic_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
