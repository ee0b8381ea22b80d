/*
 * Binds the five views of a DecathlonConnectToolbarCenterTitle, routes taps on its back arrow to
 * the target's onViewClicked, and reverses both in unbind. The arrow is held in backButtonView so
 * its listener can be removed after the target's fields are nulled. A second unbind throws because
 * target is cleared first.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;


public class DecathlonConnectToolbarCenterTitle_ViewBinding implements Unbinder {
  public DecathlonConnectToolbarCenterTitle target;

  public View backButtonView;

  public DecathlonConnectToolbarCenterTitle_ViewBinding(final DecathlonConnectToolbarCenterTitle target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_centertitle, "field 'toolbar'", Toolbar.class);
    target.dktctoolbarSimpletitleTitle = Utils.findRequiredViewAsType(source, R.id.dktctoolbar_centertitle_text, "field 'dktctoolbarSimpletitleTitle'", TextView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_centertitle, "field 'appbarlayout'", AppBarLayout.class);
    // A single untyped lookup serves both the ImageView field and the click listener, so the cast
    // and the wiring refer to the same view.
    view = Utils.findRequiredView(source, R.id.imageview_home_toolbar_center_back, "field 'imageviewHomeToolbarCenterBack' and method 'onViewClicked'");
    target.imageviewHomeToolbarCenterBack = Utils.castView(view, R.id.imageview_home_toolbar_center_back, "field 'imageviewHomeToolbarCenterBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each tap goes to onViewClicked, which forwards it only if setBackButton has supplied a
        // listener.
        target.onViewClicked(clickedView);
      }
    });
    // Bound after the listener is attached. If this id is missing, the constructor throws with the
    // arrow already wired.
    target.progressbarDktctoolbarCenterIndeterminate = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_centertitle_indeterminate, "field 'progressbarDktctoolbarCenterIndeterminate'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DecathlonConnectToolbarCenterTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dktctoolbarSimpletitleTitle = null;
    target.appbarlayout = null;
    target.imageviewHomeToolbarCenterBack = null;
    target.progressbarDktctoolbarCenterIndeterminate = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
