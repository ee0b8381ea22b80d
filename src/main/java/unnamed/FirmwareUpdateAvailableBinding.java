/*
 * Binds an inflated firmware-update-available layout to typed fields. bind looks up eleven
 * children of the given view by ID in a fixed order, casting each to its widget type, and only
 * when all are found wraps them together with the root, which must itself be a ConstraintLayout.
 * The first missing child stops the lookup and is reported by its resource name. The binding only
 * holds references; it shows or changes nothing itself.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminGhostMediumButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;

/**
 * Implements ViewBinding so generic code can reach the layout's top view through getRoot.
 */
public final class FirmwareUpdateAvailableBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ImageView clockPicture;
    public final ImageView crossButton;
    public final TextView description;
    public final ImageView devicePicture;
    public final TextView estimatedUpdateTime;
    public final VitaminGhostMediumButton negativeButton;
    public final VitaminPrimaryMediumButton positiveButton;
    public final ProgressBar progressBar;
    public final TextView title;
    public final ConstraintLayout userReview;
    public final TextView rateUsTitle;

    /**
     * Stores the views as given with no null checks; bind is the path that makes sure each
     * argument is non-null.
     */
    public FirmwareUpdateAvailableBinding(
        ConstraintLayout root,
        ImageView clockPicture,
        ImageView crossButton,
        TextView description,
        ImageView devicePicture,
        TextView estimatedUpdateTime,
        VitaminGhostMediumButton negativeButton,
        VitaminPrimaryMediumButton positiveButton,
        ProgressBar progressBar,
        TextView title,
        ConstraintLayout userReview,
        TextView rateUsTitle
    ) {
        this.root = root;
        this.clockPicture = clockPicture;
        this.crossButton = crossButton;
        this.description = description;
        this.devicePicture = devicePicture;
        this.estimatedUpdateTime = estimatedUpdateTime;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.title = title;
        this.userReview = userReview;
        this.rateUsTitle = rateUsTitle;
    }

    /**
     * Each lookup is nested in the previous one's success, so a child is searched only after all
     * earlier ones were found. A view found under the right ID but of another widget class fails
     * its cast with ClassCastException instead of the missing-view error.
     */
    public static FirmwareUpdateAvailableBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so when the chain falls through it
        // names the child that was not found. For example, if the description view is absent, i is
        // fw_update_available_description when control reaches the throw.
        int i = R.id.fw_update_available_clock_picture;
        ImageView clockPicture = (ImageView) ViewBindings.findChildViewById(view, R.id.fw_update_available_clock_picture);
        if (clockPicture != null) {
            i = R.id.fw_update_available_cross_button;
            ImageView crossButton = (ImageView) ViewBindings.findChildViewById(view, R.id.fw_update_available_cross_button);
            if (crossButton != null) {
                i = R.id.fw_update_available_description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_description);
                if (description != null) {
                    i = R.id.fw_update_available_device_picture;
                    ImageView devicePicture = (ImageView) ViewBindings.findChildViewById(view, R.id.fw_update_available_device_picture);
                    if (devicePicture != null) {
                        i = R.id.fw_update_available_estimed_update_time;
                        TextView estimatedUpdateTime = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_estimed_update_time);
                        if (estimatedUpdateTime != null) {
                            i = R.id.fw_update_available_negative_button;
                            // The two buttons use custom widget types, so the layout must declare
                            // these exact classes for the casts to succeed.
                            VitaminGhostMediumButton negativeButton = (VitaminGhostMediumButton) ViewBindings.findChildViewById(view, R.id.fw_update_available_negative_button);
                            if (negativeButton != null) {
                                i = R.id.fw_update_available_positive_button;
                                VitaminPrimaryMediumButton positiveButton = (VitaminPrimaryMediumButton) ViewBindings.findChildViewById(view, R.id.fw_update_available_positive_button);
                                if (positiveButton != null) {
                                    i = R.id.fw_update_available_progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.fw_update_available_progress_bar);
                                    if (progressBar != null) {
                                        i = R.id.fw_update_available_title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_title);
                                        if (title != null) {
                                            i = R.id.fw_update_available_user_review;
                                            // userReview is a nested ConstraintLayout looked up
                                            // like any other child; it is not the root.
                                            ConstraintLayout userReview = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fw_update_available_user_review);
                                            if (userReview != null) {
                                                i = R.id.fw_update_available_rate_us_title;
                                                TextView rateUsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_rate_us_title);
                                                if (rateUsTitle != null) {
                                                    // Reached only when all the children were found.
                                                    return new FirmwareUpdateAvailableBinding(
                                                        (ConstraintLayout) view,
                                                        clockPicture,
                                                        crossButton,
                                                        description,
                                                        devicePicture,
                                                        estimatedUpdateTime,
                                                        negativeButton,
                                                        positiveButton,
                                                        progressBar,
                                                        title,
                                                        userReview,
                                                        rateUsTitle
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its full resource name for the message;
        // Resources.getResourceName throws NotFoundException if the ID cannot be resolved.
        String name = view.getResources().getResourceName(i);
        // Missing views surface as NullPointerException rather than a dedicated exception type, so
        // callers handling this case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
