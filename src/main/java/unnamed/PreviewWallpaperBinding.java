/*
 * Holds typed references to a constraint-layout root and six of its children: two background
 * views, a secondary and a primary button, an image preview and a toolbar. The inflate methods
 * create the layout and hand it to bind. bind looks up each child by id in turn and either builds
 * the holder or throws, naming the first id it could not find.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryMediumButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewWallpaperBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View bottomBackground;

    public final VitaminSecondaryMediumButton useAnotherImageButton;

    public final VitaminPrimaryMediumButton validateButton;

    public final ShapeableImageView imagePreview;

    public final DecathlonConnectGenericToolbar toolbar;

    public final View viewBackground;

    public PreviewWallpaperBinding(ConstraintLayout rootView,
            View bottomBackground,
            VitaminSecondaryMediumButton btnUseAnotherImage,
            VitaminPrimaryMediumButton btnValidate, ShapeableImageView imgPreview,
            DecathlonConnectGenericToolbar toolbar, View viewBackground) {
        this.root = rootView;
        this.bottomBackground = bottomBackground;
        this.useAnotherImageButton = btnUseAnotherImage;
        this.validateButton = btnValidate;
        this.imagePreview = imgPreview;
        this.toolbar = toolbar;
        this.viewBackground = viewBackground;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent and no attachment, so the root gets no LayoutParams from a parent.
     */
    public static PreviewWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreviewWallpaperBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind always runs on the
        // layout's own root while the parent still supplies LayoutParams. With attachToParent
        // true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_preview_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in this order: bottom background, use-another-image button, validate
     * button, image preview, toolbar, view background. The first missing view ends the search, so
     * a layout missing several views reports only the earliest. The root is cast to
     * ConstraintLayout, so any other root type throws ClassCastException.
     */
    public static PreviewWallpaperBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId: {
            id = R.id.bottom_background;
            View bottomBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomBackground == null) {
                break missingId;
            }

            id = R.id.btn_use_another_image;
            VitaminSecondaryMediumButton btnUseAnotherImage =
                    (VitaminSecondaryMediumButton) ViewBindings.findChildViewById(rootView, id);
            if (btnUseAnotherImage == null) {
                break missingId;
            }

            id = R.id.btn_validate;
            VitaminPrimaryMediumButton btnValidate =
                    (VitaminPrimaryMediumButton) ViewBindings.findChildViewById(rootView, id);
            if (btnValidate == null) {
                break missingId;
            }

            id = R.id.img_preview;
            ShapeableImageView imgPreview = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DecathlonConnectGenericToolbar toolbar =
                    (DecathlonConnectGenericToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_background;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            return new PreviewWallpaperBinding((ConstraintLayout) rootView, bottomBackground,
                    btnUseAnotherImage, btnValidate, imgPreview, toolbar, viewBackground);
        }
        // This is reached only by a break, so id still holds the id of the view that was not
        // found, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
