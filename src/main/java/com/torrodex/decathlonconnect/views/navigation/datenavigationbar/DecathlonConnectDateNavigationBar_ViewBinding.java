/*
 * Butter Knife binding for the date bar. It looks up the three views, assigns them to the bar's
 * fields and gives each one a debouncing click listener that calls the bar's onClick with the
 * clicked view. The views are also kept here, so unbind can detach those listeners after clearing
 * the fields.
 */
package com.torrodex.decathlonconnect.views.navigation.datenavigationbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class DecathlonConnectDateNavigationBar_ViewBinding implements Unbinder {
  public DecathlonConnectDateNavigationBar target;

  public View prevView;

  public View dateView;

  public View nextView;

  public DecathlonConnectDateNavigationBar_ViewBinding(final DecathlonConnectDateNavigationBar target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.imageview_home_daily_date_prev, "field 'imageviewHomeDailyDatePrev' and method 'onClick'");
    target.imageviewHomeDailyDatePrev = Utils.castView(view, R.id.imageview_home_daily_date_prev, "field 'imageviewHomeDailyDatePrev'", ImageView.class);
    // Kept so unbind can remove this listener later.
    prevView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so rapid repeated clicks can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The view passes itself, so onClick can branch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_home_daily_date, "field 'textviewHomeDailyDate' and method 'onClick'");
    target.textviewHomeDailyDate = Utils.castView(view, R.id.textview_home_daily_date, "field 'textviewHomeDailyDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_home_daily_date_next, "field 'imageviewHomeDailyDateNext' and method 'onClick'");
    target.imageviewHomeDailyDateNext = Utils.castView(view, R.id.imageview_home_daily_date_next, "field 'imageviewHomeDailyDateNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DecathlonConnectDateNavigationBar target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewHomeDailyDatePrev = null;
    target.textviewHomeDailyDate = null;
    target.imageviewHomeDailyDateNext = null;

    // Removing the listeners releases the anonymous classes that hold the bar as their target.
    prevView.setOnClickListener(null);
    prevView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
