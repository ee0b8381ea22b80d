/*
 * Butter Knife view binding for SplitsFragment: the constructor finds the list, progress bar and
 * header by id in the inflated view and assigns them to the fragment's fields, and unbind sets
 * them back to null.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.splits.SplitHeader;


public class SplitsFragment_ViewBinding implements Unbinder {
   public SplitsFragment target;

   @UiThread
   public SplitsFragment_ViewBinding(SplitsFragment target, View source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
      // another type.
      target.splitsContainer = Utils.findRequiredViewAsType(source, R.id.sport_details_splits_recyclerview, "field 'splitsContainer'", RecyclerView.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_loading, "field 'progressBar'", ProgressBar.class);
      target.header = Utils.findRequiredViewAsType(source, R.id.sport_details_splits_header, "field 'header'", SplitHeader.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      SplitsFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared before the fields, so a second unbind call fails with the exception
         // above.
         this.target = null;

         target.splitsContainer = null;
         target.progressBar = null;
         target.header = null;
      }
   }
}
