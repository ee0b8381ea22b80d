/*
 * Compound view that inflates a fixed red-bordered button layout into itself as soon as it is
 * built from XML and keeps the context it was given.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

public class GenericButtonRedBorders extends ConstraintLayout {

  public Context context;

  public GenericButtonRedBorders(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init(context);
  }

  public final void init(Context context) {
    this.context = context;
    // Passing this as the root attaches the layout's views directly under this ConstraintLayout.
    LayoutInflater.from(context).inflate(R.layout.view_dktc_small_button_red_borders, this);
    ButterKnife.bind(this);
  }
}
