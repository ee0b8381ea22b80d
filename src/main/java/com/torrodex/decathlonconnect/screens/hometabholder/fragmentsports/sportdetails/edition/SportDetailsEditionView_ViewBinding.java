/*
 * Fills the screen's view fields: the constructor looks up each required view by id in source and
 * casts it to the field's type, and unbind clears all six fields and the target. The field names
 * in the description strings appear in the error thrown when a view is missing or has the wrong
 * type. Bindings can be cleared once only.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import butterknife.internal.Utils;

public class SportDetailsEditionView_ViewBinding implements Unbinder {
  public SportDetailsEditionView target;

  public SportDetailsEditionView_ViewBinding(SportDetailsEditionView target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.sport_details_edition_toolbar, "field 'toolbar'", DecathlonConnectGenericToolbar.class);
    target.sportValue = Utils.findRequiredViewAsType(source, R.id.sport_details_edition_sport_value, "field 'sportValue'", TextView.class);
    target.dayValue = Utils.findRequiredViewAsType(source, R.id.sport_details_edition_day_value, "field 'dayValue'", TextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.sport_details_edition_name_value, "field 'nameValue'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.sport_details_edition_name_clear_button, "field 'clearButton'", ImageView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.sport_details_edition_save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    SportDetailsEditionView target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sportValue = null;
    target.dayValue = null;
    target.nameValue = null;
    target.clearButton = null;
    target.saveButton = null;
  }
}
