/*
 * Shows a web page for the signed-in account inside a WebView holder with a titled toolbar.
 * onCreate injects dependencies when the application supplies a component, sets the layout and
 * wires the back button to finish. Each onResume formats the page URL from the account id and
 * current access token, configures the WebView and loads it again. The WebView client toggles the
 * holder's loading state on page start, finish and error, and routes link clicks through
 * handleUri; every view lookup goes through findCachedView.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;
import com.torrodex.decathlonconnect.views.webviewholder.WebViewHolderView;

import java.util.HashMap;

import unnamed.AccountProvider;
import unnamed.AuthStateStore;
import unnamed.BaseActivity;
import unnamed.ScreenInjector;

public final class BodyMoreDetailsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /**
     * Filled by component.inject; it stays null when the application is not a
     * DecathlonConnectApplication or has no component, and onResume reads it without a check.
     */
    public AccountProvider preferencesAccountManager;

    /**
     * Raw map from boxed view id to view, created on first use by findCachedView.
     */
    public HashMap viewCache;

    public final WebViewClient createWebViewClient()
    {
        return new WebViewClient() {

            // Always returns true, so the WebView drops the original navigation and this method
            // starts the load itself. A link ending in ".pdf" on any other host is passed as the
            // url parameter of the Google Docs viewer.
            public final boolean handleUri(
                    WebView view, String uri) {
                Logger.debug("HomeBodyDetailsFragment", "handleUri: " + uri);

                // PDFs outside Google Docs are opened through the Google Docs viewer
                if (!uri.startsWith("https://docs.google.com/") && uri.endsWith(".pdf")) {
                    view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + uri);
                } else {
                    view.loadUrl(uri);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug("HomeBodyDetailsFragment", "page loaded");

                WebViewHolderView holderView = (WebViewHolderView)findCachedView(R.id.homeBodyWebView);
                if (holderView != null) {
                    holderView.setLoading(false);
                }
            }

            @Override
            public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
                super.onPageStarted(webview, s, bitmap);
                Logger.debug("HomeBodyDetailsFragment", "page started");

                WebViewHolderView holderView = (WebViewHolderView)findCachedView(R.id.homeBodyWebView);
                if (holderView != null) {
                    holderView.setLoading(true);
                }
                // Shows the WebView again after a main-frame error has hidden it, so a later load
                // becomes visible.
                if (webview != null) {
                    webview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Logger.warning("HomeBodyDetailsFragment", (new StringBuilder()).append("Error received : ").append(error).toString());

                WebViewHolderView holderView = (WebViewHolderView)findCachedView(R.id.homeBodyWebView);
                if (holderView != null) {
                    holderView.setLoading(false);
                }
                // Hides the web content on a main-page error so a half-loaded page is not shown.
                if (view != null && request != null && request.isForMainFrame()) {
                    view.setVisibility(View.GONE);
                }

                BodyMoreDetailsActivity.this.onLoadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient cancels the load on an SSL error, so this override only
                // adds logging.
                super.onReceivedSslError(view, handler, error);

                Logger.warning("HomeBodyDetailsFragment", (new StringBuilder()).append("SSL error received : ").append(error).toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                boolean flag;
                if (view != null && uri != null) {
                    flag = handleUri(view, uri);
                } else {
                    flag = false;
                }

                return flag;
            }
        };
    }

    /**
     * Each call installs a new client pair and reloads, so every resume replaces the previous
     * clients. JavaScript and DOM storage are enabled for the page.
     */
    public final void initWebView(WebViewHolderView webView, String url)
    {
        Logger.debug("HomeBodyDetailsFragment", "InitWebView");
        WebView view = webView.getWebView();
        WebSettings webSettings = view.getSettings();
        webSettings.setSavePassword(false);
        webSettings = view.getSettings();
        webSettings.setSaveFormData(false);
        webSettings = view.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        view.setWebViewClient(createWebViewClient());
        view.setWebChromeClient(new WebConsoleChromeClient());
        webSettings = view.getSettings();
        // Every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getWebView().loadUrl(url);
    }

    /**
     * Empty hook, called at the end of onReceivedError after the loading state is cleared.
     */
    public final void onLoadError()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ScreenInjector component;
        Application application = getApplication();
        DecathlonConnectApplication deccoApplication;
        // Injection is skipped, not failed, when the application is another type or has no
        // component.
        if (application instanceof DecathlonConnectApplication)
        {
            deccoApplication = (DecathlonConnectApplication)application;
        } else
        {
            deccoApplication = null;
        }
        if (deccoApplication != null)
        {
            component = deccoApplication.getAppComponent();
            if (component != null)
            {
                component.inject(this);
            }
        }
        // Must precede every findCachedView call: before it, findViewById finds nothing, and the
        // null result would go into the cache.
        setContentView(R.layout.home_body_webview);
        ((DecathlonConnectToolbarCenterTitle)findCachedView(R.id.dktctoolbar)).setTitle(getResources().getString(R.string.app_title_label));
        ((DecathlonConnectToolbarCenterTitle)findCachedView(R.id.dktctoolbar)).setBackButton(new DecathlonConnectToolbarCenterTitle.CenterTitleBackListener() {
            @Override
            public void onBackClicked() {
                BodyMoreDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two format arguments, account id first and access token second, substituted in order
        // into the home_body_url string resource.
        Object urlArgs[] = new Object[2];
        urlArgs[0] = preferencesAccountManager.getAccountId();
        urlArgs[1] = AuthStateStore.Companion.getInstance(this).getAuthState().getAccessToken();
        String url = this.getString(R.string.home_body_url, urlArgs);
        WebViewHolderView homeBodyWebView = (WebViewHolderView)findCachedView(R.id.homeBodyWebView);
        initWebView(homeBodyWebView, url);
    }

    /**
     * On a hit the cached view is returned without a lookup; a cached null fails the check and is
     * looked up again.
     */
    public View findCachedView(int i)
    {
        if(viewCache == null) viewCache = new HashMap();

        View view = (View)viewCache.get(i);
        if(view == null)
        {
            view = findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    public static final class Companion {}
}
