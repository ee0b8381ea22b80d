/*
 * Binds a profile container layout, with its divider, logout button, name text and picture, to
 * typed fields. bind looks up each required child by id in a fixed order and stops at the first
 * one it cannot find. It then reports that id's resource name in a NullPointerException rather
 * than returning a partial binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.vitamin.buttons.VitaminTertiaryMediumButton;

public final class ProfileContainerBinding implements ViewBinding {
   public final View divider;
   public final ConstraintLayout container;
   public final VitaminTertiaryMediumButton logoutButton;
   public final TextView nameText;
   public final AdjustableImageView pictureView;
   public final ConstraintLayout rootView;

   public ProfileContainerBinding(ConstraintLayout rootView, View divider, ConstraintLayout container, VitaminTertiaryMediumButton logoutButton, TextView nameText, AdjustableImageView pictureView) {
      this.rootView = rootView;
      this.divider = divider;
      this.container = container;
      this.logoutButton = logoutButton;
      this.nameText = nameText;
      this.pictureView = pictureView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Precondition: rootView must be a ConstraintLayout. The cast below throws ClassCastException
    * otherwise, though only once the divider has been found.
    */
   public static ProfileContainerBinding bind(View rootView) {
      // id always holds the id being looked up, so after any failed lookup it names exactly the
      // view that was missing.
      int id = R.id.home_products_generic_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
         ConstraintLayout root = (ConstraintLayout)rootView;
         id = R.id.home_products_profile_container_logout;
         VitaminTertiaryMediumButton logoutButton = (VitaminTertiaryMediumButton)ViewBindings.findChildViewById(rootView, id);
         if (logoutButton != null) {
            id = R.id.home_products_profile_container_name;
            TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
               id = R.id.home_products_profile_container_picture;
               AdjustableImageView pictureView = (AdjustableImageView)ViewBindings.findChildViewById(rootView, id);
               if (pictureView != null) {
                  // The root is passed twice, so rootView and container refer to the same
                  // ConstraintLayout object.
                  return new ProfileContainerBinding(root, divider, root, logoutButton, nameText, pictureView);
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the numeric id into a
      // readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
