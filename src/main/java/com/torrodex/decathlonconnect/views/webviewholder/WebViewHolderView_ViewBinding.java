/*
 * Assigns the WebViewHolderView's web view, loading background and progress bar from the source
 * view by id, and sets those fields back to null in unbind. The web view and the progress bar are
 * checked against their classes, while the background is fetched as a plain View.
 */
package com.torrodex.decathlonconnect.views.webviewholder;

import butterknife.internal.Utils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class WebViewHolderView_ViewBinding implements Unbinder {
    public WebViewHolderView target;

    public WebViewHolderView_ViewBinding(WebViewHolderView target, View source) {
        this.target = target;

        target.viewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'viewWebview'", WebView.class);
        target.viewWebviewLoadingbackground = Utils.findRequiredView(source, R.id.view_webview_loadingbackground, "field 'viewWebviewLoadingbackground'");
        target.viewWebviewLoadingprogress = Utils.findRequiredViewAsType(source, R.id.view_webview_loadingprogress, "field 'viewWebviewLoadingprogress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewHolderView target = this.target;
        // A second unbind throws, because target is cleared before the view fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewWebview = null;
        target.viewWebviewLoadingbackground = null;
        target.viewWebviewLoadingprogress = null;
    }
}
