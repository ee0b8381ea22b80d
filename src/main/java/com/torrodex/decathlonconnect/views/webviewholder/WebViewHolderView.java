/*
 * Wraps a WebView in a ConstraintLayout together with a loading background view and a progress
 * bar. The constructor inflates view_webviewholder into this view, binds the three children with
 * ButterKnife and tints the progress spinner with colorPrimary. setLoading shows or hides both
 * loading views together, and getWebView hands the web view to callers that load content into it.
 */
package com.torrodex.decathlonconnect.views.webviewholder;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;


/**
 * WebViewHolderView is a custom view holding a web view.
 * <p>
 * It can show a loading background and a ProgressBar while the web content is loading.
 */
public class WebViewHolderView extends ConstraintLayout {
    @BindView(R.id.view_webview)
    WebView viewWebview;

    @BindView(R.id.view_webview_loadingbackground)
    View viewWebviewLoadingbackground;

    @BindView(R.id.view_webview_loadingprogress)
    ProgressBar viewWebviewLoadingprogress;

    public WebViewHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        try {
            inflate(context, R.layout.view_webviewholder, this);
        } catch (InflateException e) {
            inflate(context.getApplicationContext(), R.layout.view_webviewholder, this);
        }

        // Must run after inflation, because binding looks up the children inside this layout and
        // the tint call below uses the bound progress bar.
        ButterKnife.bind(this);
        viewWebviewLoadingprogress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Both loading views always share one visibility; GONE also removes them from layout instead
     * of only hiding them.
     */
    public void setLoading(boolean enabled) {
        if (enabled) {
            viewWebviewLoadingbackground.setVisibility(View.VISIBLE);
            viewWebviewLoadingprogress.setVisibility(View.VISIBLE);
        } else {
            viewWebviewLoadingbackground.setVisibility(View.GONE);
            viewWebviewLoadingprogress.setVisibility(View.GONE);
        }
    }

    public WebView getWebView() {
        return viewWebview;
    }
}
