/*
 * Connects a SettingsButtonExpendable to its inflated views for ButterKnife. Each annotated field
 * is looked up by id in the source view, and the header container also gets a click listener that
 * calls the host's onViewClicked. unbind reverses this by clearing the fields and detaching that
 * listener.
 */
package com.torrodex.decathlonconnect.views.buttons;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SettingsButtonExpendable_ViewBinding implements Unbinder {
   public SettingsButtonExpendable host;

   /**
    * Kept so that unbind can remove the click listener from the same view it was set on.
    */
   public View clickableView;

   @UiThread
   public SettingsButtonExpendable_ViewBinding(SettingsButtonExpendable host, View source) {
      this.host = host;

      host.imageviewDktcButtonExpendable = Utils.findRequiredViewAsType(source, R.id.imageview_dkct_button_expendable, "field 'imageviewDktcButtonExpendable'", ImageView.class);
      host.textviewDkctButtonExpendableTitle = Utils.findRequiredViewAsType(source, R.id.textview_dkct_button_expendable_title, "field 'textviewDkctButtonExpendableTitle'", TextView.class);
      // The header is found once as a plain View and then cast, so the same instance serves both
      // as the field and as the click target. A missing id or a wrong type throws with the quoted
      // description.
      View clickable = Utils.findRequiredView(source, R.id.constraintlayout_dkct_button_expendable, "field 'constraintlayoutDkctButtonExpendable' and method 'onViewClicked'");
      host.constraintlayoutDkctButtonExpendable = Utils.castView(clickable, R.id.constraintlayout_dkct_button_expendable, "field 'constraintlayoutDkctButtonExpendable'", ConstraintLayout.class);
      this.clickableView = clickable;
      // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
      // double tap does not expand and collapse at once.
      clickable.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // The call is dispatched virtually, so an onViewClicked override in a subclass of the
            // host runs instead.
            host.onViewClicked();
         }
      });
      host.linearlayoutDktcButtonExpendable = Utils.findRequiredViewAsType(source, R.id.linearlayout_dktc_button_expendable, "field 'linearlayoutDktcButtonExpendable'", LinearLayout.class);
      host.textviewDkctButtonExpendableValue = Utils.findRequiredViewAsType(source, R.id.textview_dkct_button_expendable_value, "field 'textviewDkctButtonExpendableValue'", TextView.class);
      host.startIcon = Utils.findRequiredViewAsType(source, R.id.iv_start_icon, "field 'startIcon'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SettingsButtonExpendable host = this.host;
      if (host == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared first so that a second unbind throws rather than repeating.
      this.host = null;

      host.imageviewDktcButtonExpendable = null;
      host.textviewDkctButtonExpendableTitle = null;
      host.constraintlayoutDkctButtonExpendable = null;
      host.linearlayoutDktcButtonExpendable = null;
      host.textviewDkctButtonExpendableValue = null;
      host.startIcon = null;

      clickableView.setOnClickListener(null);
      clickableView = null;
   }
}
