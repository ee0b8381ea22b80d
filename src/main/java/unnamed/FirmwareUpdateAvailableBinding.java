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
 * Holds direct references to the firmware-update-available views. All of them are non-null once
 * built through bind.
 */
public final class FirmwareUpdateAvailableBinding implements ViewBinding {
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
     * Arguments map to fields by position, so reordering parameters would silently swap views of
     * the same type.
     */
    public FirmwareUpdateAvailableBinding(
        ConstraintLayout constraintLayout,
        ImageView imageView,
        ImageView imageView2,
        TextView textView,
        ImageView imageView3,
        TextView textView2,
        VitaminGhostMediumButton vitaminGhostMediumButton,
        VitaminPrimaryMediumButton vitaminPrimaryMediumButton,
        ProgressBar progressBar,
        TextView textView3,
        ConstraintLayout userReview,
        TextView rateUsTitle
    ) {
        this.root = constraintLayout;
        this.clockPicture = imageView;
        this.crossButton = imageView2;
        this.description = textView;
        this.devicePicture = imageView3;
        this.estimatedUpdateTime = textView2;
        this.negativeButton = vitaminGhostMediumButton;
        this.positiveButton = vitaminPrimaryMediumButton;
        this.progressBar = progressBar;
        this.title = textView3;
        this.userReview = userReview;
        this.rateUsTitle = rateUsTitle;
    }

    /**
     * Looks up each child by id in a fixed order and fails on the first one that is missing. The
     * root view must itself be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static FirmwareUpdateAvailableBinding bind(View view) {
        // i always holds the id being looked up. When the nested checks fall through, it names
        // exactly the first missing view.
        int i = R.id.fw_update_available_clock_picture;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fw_update_available_clock_picture);
        if (imageView != null) {
            i = R.id.fw_update_available_cross_button;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.fw_update_available_cross_button);
            if (imageView2 != null) {
                i = R.id.fw_update_available_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_description);
                if (textView != null) {
                    i = R.id.fw_update_available_device_picture;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.fw_update_available_device_picture);
                    if (imageView3 != null) {
                        i = R.id.fw_update_available_estimed_update_time;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_estimed_update_time);
                        if (textView2 != null) {
                            i = R.id.fw_update_available_negative_button;
                            VitaminGhostMediumButton vitaminGhostMediumButton = (VitaminGhostMediumButton) ViewBindings.findChildViewById(view, R.id.fw_update_available_negative_button);
                            if (vitaminGhostMediumButton != null) {
                                i = R.id.fw_update_available_positive_button;
                                VitaminPrimaryMediumButton vitaminPrimaryMediumButton = (VitaminPrimaryMediumButton) ViewBindings.findChildViewById(view, R.id.fw_update_available_positive_button);
                                if (vitaminPrimaryMediumButton != null) {
                                    i = R.id.fw_update_available_progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.fw_update_available_progress_bar);
                                    if (progressBar != null) {
                                        i = R.id.fw_update_available_title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_title);
                                        if (textView3 != null) {
                                            i = R.id.fw_update_available_user_review;
                                            ConstraintLayout userReview = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fw_update_available_user_review);
                                            if (userReview != null) {
                                                i = R.id.fw_update_available_rate_us_title;
                                                TextView rateUsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.fw_update_available_rate_us_title);
                                                if (rateUsTitle != null) {
                                                    // Reached only when all the children were found.
                                                    return new FirmwareUpdateAvailableBinding(
                                                        (ConstraintLayout) view,
                                                        imageView,
                                                        imageView2,
                                                        textView,
                                                        imageView3,
                                                        textView2,
                                                        vitaminGhostMediumButton,
                                                        vitaminPrimaryMediumButton,
                                                        progressBar,
                                                        textView3,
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
        // Turns the id into its resource name so the message is readable. For example, it ends in
        // "id/fw_update_available_title" when only the title is absent.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
