/*
 * Gives typed access to the views of the activity_generic_blue_screen layout. The inflate
 * overloads inflate that layout and pass the resulting view to bind, which can also be called on a
 * view inflated elsewhere. bind looks up eleven required children by id in a fixed order and
 * builds the binding only if every one is found; the first missing id aborts with an exception
 * naming it. The root itself is not looked up but cast to ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminGhostReversedMediumButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryReversedButton;

public final class ActivityGenericBlueScreenBinding implements ViewBinding {
    /**
     * Root view of the layout, the same object getRoot returns.
     */
    public final ConstraintLayout root;
    public final VitaminGhostReversedMediumButton buttonCancel;
    public final VitaminPrimaryReversedButton buttonCancelWithBorders;
    public final VitaminPrimaryReversedButton buttonRetry;
    public final ImageView ivProductSettingsComplete;
    public final LinearLayout llProgressContainer;
    public final ImageView productSettingConnectionImage;
    public final ScrollView productSettingErrorActionsContainer;
    public final ProgressBar productSettingProgress;
    public final TextView tvProgressStatus;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Stores the views exactly as given without checking them; bind is the path that guarantees
     * none is null.
     */
    public ActivityGenericBlueScreenBinding(
            ConstraintLayout root,
            VitaminGhostReversedMediumButton buttonCancel,
            VitaminPrimaryReversedButton buttonCancelWithBorders,
            VitaminPrimaryReversedButton buttonRetry,
            ImageView ivProductSettingsComplete,
            LinearLayout llProgressContainer,
            ImageView productSettingConnectionImage,
            ScrollView productSettingErrorActionsContainer,
            ProgressBar productSettingProgress,
            TextView tvProgressStatus,
            TextView tvSubtitle,
            TextView tvTitle
    ) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonCancelWithBorders = buttonCancelWithBorders;
        this.buttonRetry = buttonRetry;
        this.ivProductSettingsComplete = ivProductSettingsComplete;
        this.llProgressContainer = llProgressContainer;
        this.productSettingConnectionImage = productSettingConnectionImage;
        this.productSettingErrorActionsContainer = productSettingErrorActionsContainer;
        this.productSettingProgress = productSettingProgress;
        this.tvProgressStatus = tvProgressStatus;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static ActivityGenericBlueScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null
     * and throws NullPointerException.
     */
    public static ActivityGenericBlueScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so inflate returns the layout root itself rather than the parent,
        // which bind needs; the parent only supplies layout params, and attaching is done by hand
        // just below.
        View view = inflater.inflate(R.layout.activity_generic_blue_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each child is cast to its field's class, so a view of another type under a matching id
     * throws ClassCastException instead of the missing-view error.
     */
    public static ActivityGenericBlueScreenBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails and the block is left,
        // the error below reports that exact id.
        int id = R.id.button_cancel;
        // Any break out of this labeled block skips construction and falls through to the
        // exception; the return inside is the only success path.
        missingId:
        {
            VitaminGhostReversedMediumButton buttonCancel =
                    (VitaminGhostReversedMediumButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            id = R.id.button_cancel_with_borders;
            VitaminPrimaryReversedButton buttonCancelWithBorders =
                    (VitaminPrimaryReversedButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonCancelWithBorders == null) {
                break missingId;
            }
            id = R.id.button_retry;
            VitaminPrimaryReversedButton buttonRetry =
                    (VitaminPrimaryReversedButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }
            id = R.id.iv_product_settings_complete;
            ImageView ivProductSettingsComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProductSettingsComplete == null) {
                break missingId;
            }
            id = R.id.ll_progress_container;
            LinearLayout llProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }
            id = R.id.product_setting_connection_image;
            ImageView productSettingConnectionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productSettingConnectionImage == null) {
                break missingId;
            }
            id = R.id.product_setting_error_actions_container;
            ScrollView productSettingErrorActionsContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (productSettingErrorActionsContainer == null) {
                break missingId;
            }
            id = R.id.product_setting_progress;
            ProgressBar productSettingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (productSettingProgress == null) {
                break missingId;
            }
            id = R.id.tv_progress_status;
            TextView tvProgressStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgressStatus == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityGenericBlueScreenBinding((ConstraintLayout) rootView, buttonCancel,
                    buttonCancelWithBorders, buttonRetry, ivProductSettingsComplete, llProgressContainer,
                    productSettingConnectionImage, productSettingErrorActionsContainer,
                    productSettingProgress, tvProgressStatus, tvSubtitle, tvTitle);
        }
        // getResourceName gives the full package:type/entry name, so a missing title view is
        // reported by its tv_title entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
