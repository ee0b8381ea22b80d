/*
 * Binds the child views of a SportSummaryLayout in the ButterKnife style. The constructor looks up
 * the image, title, date and model views in the source view and writes them into the target's
 * fields. unbind clears those fields and drops the target, and it may be called only once per
 * binding.
 */
package com.torrodex.decathlonconnect.views.sports;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SportSummaryLayout_ViewBinding implements Unbinder {
   public SportSummaryLayout target;

   /**
    * findRequiredViewAsType fails if an id is missing or its view has another type, and the quoted
    * field name appears in that error. A failure leaves the fields assigned before it already set.
    */
   public SportSummaryLayout_ViewBinding(SportSummaryLayout target, View source) {
      this.target = target;
      target.image = Utils.<ImageView>findRequiredViewAsType(source, R.id.sport_details_summary_layout_image, "field 'image'", ImageView.class);
      target.title = Utils.<TextView>findRequiredViewAsType(source, R.id.sport_details_summary_layout_title, "field 'title'", TextView.class);
      target.date = Utils.<TextView>findRequiredViewAsType(source, R.id.sport_details_summary_layout_date, "field 'date'", TextView.class);
      target.model = Utils.<TextView>findRequiredViewAsType(source, R.id.sport_details_summary_layout_model, "field 'model'", TextView.class);
   }

   @Override
   public void unbind() {
      SportSummaryLayout target = this.target;
      // A second unbind finds target null and throws, because the first call cleared it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.image = null;
      target.title = null;
      target.date = null;
      target.model = null;
   }
}
