/*
 * Connects the activity's two views to its fields when created and clears them in unbind. Both
 * lookups are required, so a missing id or a view of another class fails at bind time instead of
 * leaving a null field. unbind may run once only; the target reference is dropped first, so a
 * second call throws IllegalStateException.
 */
package com.torrodex.decathlonconnect.screens.support;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.decathlonconnect.views.webviewholder.WebViewHolderView;

import butterknife.internal.Utils;
public class SupportGeonauteActivity_ViewBinding implements Unbinder {
  public SupportGeonauteActivity target;

  public SupportGeonauteActivity_ViewBinding(SupportGeonauteActivity target, View source) {
    this.target = target;

    target.mWebviewHolder = Utils.findRequiredViewAsType(source, R.id.support_geonaute_webviewholder, "field 'mWebviewHolder'", WebViewHolderView.class);
    target.dktctoolbar = Utils.findRequiredViewAsType(source, R.id.dktctoolbar, "field 'dktctoolbar'", DecathlonConnectGenericToolbar.class);
  }

  @Override
  public void unbind() {
    SupportGeonauteActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebviewHolder = null;
    target.dktctoolbar = null;

  }
}
