/*
 * Provides a view binding for the pairing screen layout. `bind` looks up each required child view
 * by its resource ID and builds an immutable holder of those views, or throws if any is absent.
 * The `inflate` overloads create the layout from `R.layout.activity_pairing`, optionally attach it
 * to a parent, and then hand the result to `bind`.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.vitamin.buttons.VitaminPrimaryReversedLargeButton;

/**
 * Each field is set once in the constructor. After a successful `bind`, none of them is null.
 */
public final class ActivityPairingBinding implements ViewBinding {

   public final TextView buttonPairingCancel;

   public final LinearLayout buttonBar;

   public final ImageView imagePairingSuccess;

   public final AdjustableImageView imageDevice;

   public final ImageView imageLoader;

   /**
    * This field holds the inflated layout itself, so `bind` casts the view it was given to
    * `ConstraintLayout`.
    */
   public final ConstraintLayout root;

   public final ScrollView scrollView;

   public final TextView textPairingMessage;

   public final VitaminPrimaryReversedLargeButton buttonStart;

   public ActivityPairingBinding(
      ConstraintLayout root, TextView buttonPairingCancel,
      VitaminPrimaryReversedLargeButton buttonStart, LinearLayout buttonBar,
      ImageView imagePairingSuccess, AdjustableImageView imageDevice,
      ImageView imageLoader, ScrollView scrollView, TextView textPairingMessage) {
      this.root = root;
      this.buttonPairingCancel = buttonPairingCancel;
      this.buttonStart = buttonStart;
      this.buttonBar = buttonBar;
      this.imagePairingSuccess = imagePairingSuccess;
      this.imageDevice = imageDevice;
      this.imageLoader = imageLoader;
      this.scrollView = scrollView;
      this.textPairingMessage = textPairingMessage;
   }

   /**
    * Looks up the views one at a time, in a fixed order, and stops at the first one it cannot
    * find.
    */
   public static ActivityPairingBinding bind(View view) {
      // `i` always holds the ID currently being looked up, so the exception below can name exactly
      // which view was missing.
      int i = R.id.button_pairing_cancel;
      TextView buttonPairingCancel = (TextView) ViewBindings.findChildViewById(view, R.id.button_pairing_cancel);
      if (buttonPairingCancel != null) {
         i = R.id.button_start;
         VitaminPrimaryReversedLargeButton buttonStart = (VitaminPrimaryReversedLargeButton) ViewBindings.findChildViewById(view, R.id.button_start);
         if (buttonStart != null) {
            i = R.id.buttonbar;
            LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonbar);
            if (buttonBar != null) {
               i = R.id.img_checkmark;
               ImageView imagePairingSuccess = (ImageView) ViewBindings.findChildViewById(view, R.id.img_checkmark);
               if (imagePairingSuccess != null) {
                  i = R.id.img_device;
                  AdjustableImageView imageDevice = (AdjustableImageView) ViewBindings.findChildViewById(view, R.id.img_device);
                  if (imageDevice != null) {
                     i = R.id.img_loader;
                     ImageView imageLoader = (ImageView) ViewBindings.findChildViewById(view, R.id.img_loader);
                     if (imageLoader != null) {
                        i = R.id.scrollview;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollview);
                        if (scrollView != null) {
                           i = R.id.txt_status;
                           TextView textPairingMessage = (TextView) ViewBindings.findChildViewById(view, R.id.txt_status);
                           if (textPairingMessage != null) {
                              // This line is reached only when all eight lookups returned non-null
                              // views. A root view that is not a `ConstraintLayout` fails here
                              // with a `ClassCastException`.
                              return new ActivityPairingBinding((ConstraintLayout) view, buttonPairingCancel, buttonStart, buttonBar, imagePairingSuccess, imageDevice, imageLoader, scrollView, textPairingMessage);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // This exception is raised for the first missing view. For example, if `R.id.button_start`
      // is absent, `i` still holds that ID and its resource name goes into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   public static ActivityPairingBinding inflate(LayoutInflater layoutInflater) {
      // Inflates with no parent and no attachment, so the root gets no layout params from a
      // parent.
      return inflate(layoutInflater, null, false);
   }

   /**
    * `z` means attach to the parent. When it is true, `viewGroup` must be non-null, or `addView`
    * throws.
    */
   public static ActivityPairingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // Inflates without letting the inflater attach the view. This keeps `inflate` the layout
      // root rather than the parent, which `bind` needs.
      View inflate = layoutInflater.inflate(R.layout.activity_pairing, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   public ConstraintLayout getRoot() {
      return this.root;
   }
}
