/*
 * Wires DecathlonConnectGenericToolbar to its inflated layout. Every bound field is looked up as a
 * required view of the expected type. The left, right, share and right-text action views each get
 * a debounced click listener that hands the clicked view to target.onClick. Those four views are
 * held in this object's fields so unbind can detach their listeners after the target's fields are
 * cleared. unbind succeeds once and throws on a second call.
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


public class DecathlonConnectGenericToolbar_ViewBinding implements Unbinder {
  public DecathlonConnectGenericToolbar target;

  /**
   * Plain View handles for the four clickable views. They are separate from the target's typed
   * fields, which unbind nulls first.
   */
  public View leftActionImageView;

  public View rightActionImageView;

  public View shareActionImageView;

  public View rightActionTextView;

  public DecathlonConnectGenericToolbar_ViewBinding(final DecathlonConnectGenericToolbar target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws from Utils here, with the quoted field name in the
    // message, so the toolbar never runs with an unbound field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_lefttitleback, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lefttitleback, "field 'toolbar'", Toolbar.class);
    target.leftTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_toolbar_left_title, "field 'leftTitleTextView'", TextView.class);
    target.centerTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_toolbar_center_title, "field 'centerTitleTextView'", TextView.class);
    // The description names both the field and onClick because this one lookup feeds both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.home_toolbar_left_action_image, "field 'leftActionImage' and method 'onClick'");
    target.leftActionImage = Utils.castView(view, R.id.home_toolbar_left_action_image, "field 'leftActionImage'", ImageView.class);
    leftActionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick can choose the listener callback by
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_right_action_image, "field 'rightActionImage' and method 'onClick'");
    target.rightActionImage = Utils.castView(view, R.id.home_toolbar_right_action_image, "field 'rightActionImage'", ImageView.class);
    rightActionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_share_action_image, "field 'shareActionImage' and method 'onClick'");
    target.shareActionImage = Utils.castView(view, R.id.home_toolbar_share_action_image, "field 'shareActionImage'", ImageView.class);
    shareActionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_right_action_text, "field 'rightActionText' and method 'onClick'");
    target.rightActionText = Utils.castView(view, R.id.home_toolbar_right_action_text, "field 'rightActionText'", TextView.class);
    rightActionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar has no click handling, so it needs only a single typed lookup.
    target.progress = Utils.findRequiredViewAsType(source, R.id.home_toolbar_progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the method clear the view's
    // fields, while any later unbind throws.
    DecathlonConnectGenericToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.leftTitleTextView = null;
    target.centerTitleTextView = null;
    target.leftActionImage = null;
    target.rightActionImage = null;
    target.shareActionImage = null;
    target.rightActionText = null;
    target.progress = null;

    // Detaching each listener also drops its reference to the target, so clicks after unbind reach
    // nothing.
    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    rightActionImageView.setOnClickListener(null);
    rightActionImageView = null;
    shareActionImageView.setOnClickListener(null);
    shareActionImageView = null;
    rightActionTextView.setOnClickListener(null);
    rightActionTextView = null;
  }
}
