/*
 * Binds the banner's title, progress bar, sync bar, left icon and right buttons from the inflated
 * layout into the DecathlonConnectBanner fields. It also wires a debounced click on the root
 * layout to onBannerClicked. Only the root gets a listener, so it alone is kept in bannerRoot for
 * unbind to detach.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;


public class DecathlonConnectBanner_ViewBinding implements Unbinder {
  public DecathlonConnectBanner target;

  public View bannerRoot;

  public DecathlonConnectBanner_ViewBinding(final DecathlonConnectBanner target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has another type, so
    // a layout mismatch fails during binding and names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.banner_progress, "field 'progress'", ProgressBar.class);
    target.syncBar = Utils.findRequiredViewAsType(source, R.id.banner_sync_bar, "field 'syncBar'", MaterialProgressBar.class);
    view = Utils.findRequiredView(source, R.id.constraintlayout_banner, "field 'root' and method 'onBannerClicked'");
    target.root = Utils.castView(view, R.id.constraintlayout_banner, "field 'root'", ConstraintLayout.class);
    bannerRoot = view;
    // The clicked view is not passed on, because onBannerClicked takes no arguments and only one
    // view reports to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClicked();
      }
    });
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.banner_left_icon, "field 'leftIcon'", ImageView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.banner_right_button, "field 'rightButton'", Button.class);
    target.rightImageButton = Utils.findRequiredViewAsType(source, R.id.banner_right_image_button, "field 'rightImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DecathlonConnectBanner target = this.target;
    // A second unbind finds target already null and throws. Otherwise the banner's fields are
    // nulled and the root listener is removed, which also drops the listener's reference to the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.progress = null;
    target.syncBar = null;
    target.root = null;
    target.leftIcon = null;
    target.rightButton = null;
    target.rightImageButton = null;

    bannerRoot.setOnClickListener(null);
    bannerRoot = null;
  }
}
