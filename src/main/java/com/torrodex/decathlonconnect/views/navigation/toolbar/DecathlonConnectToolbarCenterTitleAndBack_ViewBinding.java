/*
 * Binds the four views of a DecathlonConnectToolbarCenterTitleAndBack, hooks its back arrow to the
 * target's onClick, and undoes both in unbind. The arrow is kept in backButtonView because unbind
 * still needs it after the target's fields are nulled.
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


public class DecathlonConnectToolbarCenterTitleAndBack_ViewBinding implements Unbinder {
  public DecathlonConnectToolbarCenterTitleAndBack target;

  public View backButtonView;

  public DecathlonConnectToolbarCenterTitleAndBack_ViewBinding(
      final DecathlonConnectToolbarCenterTitleAndBack target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lefttitleback, "field 'toolbar'", Toolbar.class);
    target.dktctoolbarSimpletitleTitle = Utils.findRequiredViewAsType(source, R.id.dktctoolbar_lefttitleback, "field 'dktctoolbarSimpletitleTitle'", TextView.class);
    target.appbarlayoutLeftTitleBack = Utils.findRequiredViewAsType(source, R.id.appbarlayout_lefttitleback, "field 'appbarlayoutLeftTitleBack'", AppBarLayout.class);
    // One untyped lookup lets the same view be cast into the field and also receive the click
    // listener. The message names both uses in case the id is missing.
    view = Utils.findRequiredView(source, R.id.imageview_home_toolbar_lefttitle_back, "field 'imageviewHomeToolbarLefttitleBack' and method 'onClick'");
    target.imageviewHomeToolbarLefttitleBack = Utils.castView(view, R.id.imageview_home_toolbar_lefttitle_back, "field 'imageviewHomeToolbarLefttitleBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DecathlonConnectToolbarCenterTitleAndBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dktctoolbarSimpletitleTitle = null;
    target.appbarlayoutLeftTitleBack = null;
    target.imageviewHomeToolbarLefttitleBack = null;

    // Removing the listener drops the view's reference to the target held by the anonymous
    // listener. A repeat unbind never gets here because of the check above.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
