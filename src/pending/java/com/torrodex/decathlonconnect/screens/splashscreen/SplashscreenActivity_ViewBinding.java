/*
 * Binds the version text view of SplashscreenActivity by id at construction and clears it in
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.torrodex.decathlonconnect.screens.splashscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.Utils;
public class SplashscreenActivity_ViewBinding implements Unbinder {
  public SplashscreenActivity target;

  /**
   * @param target Target class for view binding.
   * @param source Source on which the find methods will be invoked.
   */
  public SplashscreenActivity_ViewBinding(SplashscreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not an AppCompatTextView.
    target.splashscreenTextviewVersion = Utils.findRequiredViewAsType(source, R.id.splashscreen_textview_version, "field 'splashscreenTextviewVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SplashscreenActivity target = this.target;
    // Because the first unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference means the binding no longer keeps the view reachable through the
    // Activity.
    target.splashscreenTextviewVersion = null;
  }
}
