/*
 * Binds a list item's root ConstraintLayout to its button and divider children. bind looks up both
 * children by resource id and builds the holder only when both are present. Otherwise it fails
 * with an error that names the id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;

public final class HomeProductsItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final SettingsButtonAction itemButton;

   public final View divider;

   /**
    * Takes already-resolved views; bind is the usual way to obtain them.
    */
   public HomeProductsItemBinding(ConstraintLayout rootView, SettingsButtonAction itemButton, View divider) {
      this.rootView = rootView;
      this.itemButton = itemButton;
      this.divider = divider;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * The local id always holds the id being looked up, so after a failed lookup it names the view
    * that is missing.
    */
   public static HomeProductsItemBinding bind(View rootView) {
      int id = R.id.home_products_generic_button_item;
      SettingsButtonAction itemButton = (SettingsButtonAction)ViewBindings.findChildViewById(rootView, id);
      if (itemButton != null) {
         // Reassigned before the second lookup. For example, if the button is found but the
         // divider is not, the error names the divider id rather than the button id.
         id = R.id.home_products_generic_divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider != null) {
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new HomeProductsItemBinding((ConstraintLayout)rootView, itemButton, divider);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
