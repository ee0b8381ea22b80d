/*
 * Butter Knife view binding for the sum-up list's ViewHolder: fills its value text view and its
 * label from a cell view, and unbind sets both back to null.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;


public class ActivityDataAdapter$ViewHolder_ViewBinding implements Unbinder {
   public ActivityDataAdapter.ViewHolder target;

   @UiThread
   public ActivityDataAdapter$ViewHolder_ViewBinding(ActivityDataAdapter.ViewHolder target,
                                                     View source) {
      this.target = target;

      // Each lookup throws if the cell layout lacks the id or holds a view of another type.
      target.spannable = Utils.findRequiredViewAsType(source, R.id.units_spannable_sport_details, "field 'spannable'", UnitsSpannableTextView.class);
      target.label = Utils.findRequiredViewAsType(source, R.id.sport_details_label, "field 'label'", TextView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      ActivityDataAdapter.ViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes any later unbind on this object throw.
         this.target = null;

         target.spannable = null;
         target.label = null;
      }
   }
}
