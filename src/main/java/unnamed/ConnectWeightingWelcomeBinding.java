/*
 * Holds typed references to the views of one inflated welcome-screen layout, so callers need no
 * repeated lookups. Callers go through inflate, which inflates the layout and passes its root to
 * bind. bind looks up eight child views by ID and builds the binding only if every one is found.
 * The root itself becomes rootLayout, which getRoot returns. All fields are final and set once, so
 * a binding always describes the single view tree it was built from.
 */
package unnamed;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryMediumButton;

public final class ConnectWeightingWelcomeBinding implements ViewBinding {
    /**
     * The root of the inflated tree. bind casts the given root view to CoordinatorLayout, so a
     * layout with another root type fails there with a ClassCastException.
     */
    public final CoordinatorLayout rootLayout;

    public final AdjustableImageView weightingImage;

    public final TextView weightingMessage;

    public final VitaminSecondaryMediumButton postponeButton;

    public final VitaminPrimaryMediumButton startButton;

    public final ConstraintLayout textContainer;

    public final TextView titleView;

    public final ConstraintLayout contentLayout;

    public final DecathlonConnectToolbarCenterTitle toolbar;

    /**
     * Stores the nine views as given; bind calls this only after each child lookup has returned
     * non-null.
     */
    public ConnectWeightingWelcomeBinding(CoordinatorLayout rootLayout,
                                           AdjustableImageView weightingImage,
                                           TextView weightingMessage,
                                           VitaminSecondaryMediumButton postponeButton,
                                           VitaminPrimaryMediumButton startButton,
                                           ConstraintLayout textContainer,
                                           TextView titleView,
                                           ConstraintLayout contentLayout,
                                           DecathlonConnectToolbarCenterTitle toolbar) {
        super();
        this.rootLayout = rootLayout;
        this.weightingImage = weightingImage;
        this.weightingMessage = weightingMessage;
        this.postponeButton = postponeButton;
        this.startButton = startButton;
        this.textContainer = textContainer;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ConnectWeightingWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConnectWeightingWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, so bind receives
        // the layout root and not the parent. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_scale_welcome_weighting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is set before each lookup, so on
     * fall-through id holds the first ID that was not found. For example, if the image and message
     * are found but the postpone button is missing, id is the postpone button's ID and no later
     * lookups run.
     */
    public static ConnectWeightingWelcomeBinding bind(View rootView) {
        int id;
        id = R.id.buttonWelcomeWeightingImage;
        AdjustableImageView weightingImage = (AdjustableImageView) ViewBindings.findChildViewById(rootView, id);
        if (weightingImage != null) {
            id = R.id.buttonWelcomeWeightingMessage;
            TextView weightingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weightingMessage != null) {
                id = R.id.buttonWelcomeWeightingPostpone;
                VitaminSecondaryMediumButton postponeButton = (VitaminSecondaryMediumButton) ViewBindings.findChildViewById(rootView, id);
                if (postponeButton != null) {
                    id = R.id.buttonWelcomeWeightingStart;
                    VitaminPrimaryMediumButton startButton = (VitaminPrimaryMediumButton) ViewBindings.findChildViewById(rootView, id);
                    if (startButton != null) {
                        id = R.id.buttonWelcomeWeightingTextContainer;
                        ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (textContainer != null) {
                            id = R.id.buttonWelcomeWeightingTitle;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                id = R.id.cl_pairing_welcome_content;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.dktctoolbar_pairing_welcome;
                                    DecathlonConnectToolbarCenterTitle toolbar = (DecathlonConnectToolbarCenterTitle) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        return new ConnectWeightingWelcomeBinding((CoordinatorLayout) rootView, weightingImage, weightingMessage, postponeButton, startButton, textContainer, titleView, contentLayout, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its resource name for the error message; this is reached only
        // when some lookup returned null.
        String rootViewName = rootView.getResources()
                .getResourceName(id);
        // Any missing view is reported as a NullPointerException, whichever ID it was.
        throw new NullPointerException("Missing required view with ID: ".concat(rootViewName));
    }
}
