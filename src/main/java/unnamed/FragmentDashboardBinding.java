/*
 * Holds typed references to fragment_dashboard's views: an empty-state text, a progress bar, a
 * pull-to-refresh frame with its header, and a RecyclerView. Both inflate overloads end in bind,
 * which looks up each child by ID in alphabetical order of the IDs. bind stops at the first one
 * that is missing and throws a NullPointerException carrying that view's resource name. The root
 * must be a FrameLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; all other fields are its descendants.
     */
    public final FrameLayout rootView;

    public final TextView emptyView;

    public final ProgressBar progressView;

    public final PtrFrameLayout ptrFrameLayout;

    /**
     * The header is found by its own ID under the root, so bind doesn't depend on it being a
     * direct child of ptrFrameLayout.
     */
    public final PtrClassicDefaultHeader ptrHeader;

    public final RecyclerView recyclerView;

    /**
     * No null checks here; only bind ensures that every view is present.
     */
    public FragmentDashboardBinding(FrameLayout rootView, TextView emptyView, ProgressBar progressView,
                                    PtrFrameLayout ptrFrameLayout, PtrClassicDefaultHeader ptrHeader, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.ptrHeader = ptrHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so LayoutInflater applies no parent layout params to the root.
     */
    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. With true, LayoutInflater would return parent instead of the
        // root, and bind would look up the views in the wrong tree.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // Attaching with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static FragmentDashboardBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.empty_view;
            // The generic lookup infers TextView from the assignment, so a view of another class
            // under this ID throws ClassCastException rather than the missing-view message.
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // The IDs are checked alphabetically, so if several are absent, the alphabetically
            // first one is reported; for example, ptr_frame_layout is reported before ptr_header.
            id = R.id.ptr_frame_layout;
            PtrFrameLayout ptrFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrFrameLayout == null) {
                break missingId;
            }
            id = R.id.ptr_header;
            PtrClassicDefaultHeader ptrHeader = ViewBindings.findChildViewById(rootView, id);
            if (ptrHeader == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the layout is not a FrameLayout.
            return new FragmentDashboardBinding((FrameLayout) rootView, emptyView, progressView, ptrFrameLayout,
                    ptrHeader, recyclerView);
        }
        // getResourceName gives text such as com.torrodex.decathlonconnect:id/empty_view for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
