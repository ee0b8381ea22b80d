/*
 * Binds DecathlonConnectToolbarLeftTitleAndBack. The constructor stores the toolbar, title text,
 * app bar layout and back icon found under the source view, and routes back-icon clicks to the
 * target's onClick. unbind clears the four fields and then detaches the listener through the
 * retained back view.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;


public class DecathlonConnectToolbarLeftTitleAndBack_ViewBinding implements Unbinder {
  public DecathlonConnectToolbarLeftTitleAndBack target;

  public View viewBack;

  public DecathlonConnectToolbarLeftTitleAndBack_ViewBinding(
      DecathlonConnectToolbarLeftTitleAndBack target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here: toolbar is bound from toolbar_lefttitleback, and the
    // SimpletitleTitle field from dktctoolbar_lefttitleback. A rename on either side of a pair
    // must keep the two matched.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lefttitleback, "field 'toolbar'", Toolbar.class);
    target.dktctoolbarSimpletitleTitle = Utils.findRequiredViewAsType(source, R.id.dktctoolbar_lefttitleback, "field 'dktctoolbarSimpletitleTitle'", TextView.class);
    target.appbarlayoutLeftTitleBack = Utils.findRequiredViewAsType(source, R.id.appbarlayout_lefttitleback, "field 'appbarlayoutLeftTitleBack'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview_home_toolbar_lefttitle_back, "field 'imageviewHomeToolbarLefttitleBack' and method 'onClick'");
    target.imageviewHomeToolbarLefttitleBack = Utils.castView(view, R.id.imageview_home_toolbar_lefttitle_back, "field 'imageviewHomeToolbarLefttitleBack'", ImageView.class);
    viewBack = view;
    // Clicks pass through ButterKnife's debouncing listener, so a repeat tap on the back icon that
    // arrives before the previous tap's reset has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DecathlonConnectToolbarLeftTitleAndBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dktctoolbarSimpletitleTitle = null;
    target.appbarlayoutLeftTitleBack = null;
    target.imageviewHomeToolbarLefttitleBack = null;

    // viewBack is used here because the target's icon field was set to null just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
