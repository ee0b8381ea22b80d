/*
 * Holds typed references to the views of the connection screen layout so callers reach them
 * without their own lookups. inflate builds the layout from a LayoutInflater and hands the root to
 * bind. bind finds each required child by ID and builds the holder only when all seven are
 * present. If a child is missing, binding stops with an exception that names its ID, so a layout
 * edit that drops or renames a view fails at bind time rather than at first use.
 */
package unnamed;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityConnectionBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final ConstraintLayout clConnectionContent;

    public final VitaminPrimaryButton connectionButtonConnect;

    public final Group groupLoader;

    public final ProgressBar loader;

    public final View overlay;

    public final TabLayout tabLayout;

    public final ViewPager2 viewpager;

    public ActivityConnectionBinding(CoordinatorLayout rootView, ConstraintLayout clConnectionContent, VitaminPrimaryButton connectionButtonConnect, Group groupLoader, ProgressBar loader, View overlay, TabLayout tabLayout, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.clConnectionContent = clConnectionContent;
        this.connectionButtonConnect = connectionButtonConnect;
        this.groupLoader = groupLoader;
        this.loader = loader;
        this.overlay = overlay;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no parent, so it is never attached; the caller must add the root
     * itself.
     */
    public static ActivityConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one found its view, and id always holds the ID of the
     * last lookup, so after a failure it names the first missing view. For example, if the overlay
     * view is absent, the chain stops at that check with id equal to R.id.overlay, and the message
     * names it.
     */
    public static ActivityConnectionBinding bind(View rootView) {
        int id;
        id = R.id.cl_connection_content;
        ConstraintLayout clConnectionContent = ViewBindings.findChildViewById(rootView, id);
        if (clConnectionContent != null) {
            id = R.id.connection_button_connect;
            VitaminPrimaryButton connectionButtonConnect = ViewBindings.findChildViewById(rootView, id);
            if (connectionButtonConnect != null) {
                id = R.id.group_loader;
                Group groupLoader = ViewBindings.findChildViewById(rootView, id);
                if (groupLoader != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        id = R.id.overlay;
                        View overlay = ViewBindings.findChildViewById(rootView, id);
                        if (overlay != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = R.id.viewpager;
                                ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
                                if (viewpager != null) {
                                    // The root is cast to CoordinatorLayout, so binding a view
                                    // whose root is another type throws ClassCastException.
                                    return new ActivityConnectionBinding((CoordinatorLayout) rootView, clConnectionContent, connectionButtonConnect, groupLoader, loader, overlay, tabLayout, viewpager);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
