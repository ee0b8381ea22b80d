/*
 * Binds DecathlonConnectToolbarDailyDetails. The constructor looks up the toolbar, the app bar
 * layout and three icons under the source view, stores them in the target, and gives each icon a
 * click listener that calls the target's onClick. unbind clears those fields and then detaches the
 * listeners using its own copies of the icon views.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;


public class DecathlonConnectToolbarDailyDetails_ViewBinding implements Unbinder {
  public DecathlonConnectToolbarDailyDetails target;

  /**
   * The icon views are kept here as well as in the target because unbind nulls the target's icon
   * fields before it removes the listeners. These copies are then the only references left to
   * detach the listeners from.
   */
  public View viewDay;

  public View viewNight;

  public View viewBack;

  public DecathlonConnectToolbarDailyDetails_ViewBinding(DecathlonConnectToolbarDailyDetails target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    // Each icon is found as a plain View and cast in a separate step, since the same view also
    // receives a listener. The description names both the field and the method, so an error for a
    // missing id shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.imageview_home_dailydetails_toolbar_day, "field 'imageviewHomeDailydetailsToolbarDay' and method 'onClick'");
    target.imageviewHomeDailydetailsToolbarDay = Utils.castView(view, R.id.imageview_home_dailydetails_toolbar_day, "field 'imageviewHomeDailydetailsToolbarDay'", ImageView.class);
    viewDay = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous accepted
    // click has been reset on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_home_dailydetails_toolbar_night, "field 'imageviewHomeDailydetailsToolbarNight' and method 'onClick'");
    target.imageviewHomeDailydetailsToolbarNight = Utils.castView(view, R.id.imageview_home_dailydetails_toolbar_night, "field 'imageviewHomeDailydetailsToolbarNight'", ImageView.class);
    viewNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_home_dailydetails_toolbar_back, "field 'imageviewHomeDailydetailsToolbarBack' and method 'onClick'");
    target.imageviewHomeDailydetailsToolbarBack = Utils.castView(view, R.id.imageview_home_dailydetails_toolbar_back, "field 'imageviewHomeDailydetailsToolbarBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DecathlonConnectToolbarDailyDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarlayout = null;
    target.imageviewHomeDailydetailsToolbarDay = null;
    target.imageviewHomeDailydetailsToolbarNight = null;
    target.imageviewHomeDailydetailsToolbarBack = null;

    // The retained views are needed here because the target's icon fields were already set to null
    // above.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewNight.setOnClickListener(null);
    viewNight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
