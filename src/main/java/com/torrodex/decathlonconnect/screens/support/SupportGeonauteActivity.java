/*
 * Shows a help web page in a web view holder and offers a toolbar action that opens a support
 * request list. onCreate binds the views, injects dependencies, sets up the toolbar and loads the
 * URL carried by the launching intent; onNewIntent reloads with the new intent when this instance
 * is reused. The toolbar arrow and system back both walk the web view history before finishing,
 * and the toolbar title is recomputed at creation and after every finished page. When the base
 * activity reports no network, the whole task is replaced by the connection screen.
 */
package com.torrodex.decathlonconnect.screens.support;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.decathlonconnect.views.webviewholder.WebViewHolderView;

import unnamed.AnalyticsParam;
import unnamed.BaseActivity;
import unnamed.FirebaseAnalyticsManager;
import unnamed.ZendeskSupportManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
public class SupportGeonauteActivity extends BaseActivity implements DecathlonConnectGenericToolbar.ClickListener, BaseActivity.WebViewListener {

  /**
   * Tag passed to every Logger call in this class.
   */
  public static final String CLASS_NAME = SupportGeonauteActivity.class.getSimpleName();

  /**
   * Nothing in this class assigns this field or zendeskHelper, so both depend on the app
   * component's inject(this) call in onCreate; they are only used when the right toolbar action
   * fires.
   */
  public FirebaseAnalyticsManager analyticsTracker;

  @BindView(R.id.dktctoolbar)
  public DecathlonConnectGenericToolbar dktctoolbar;

  @BindView(R.id.support_geonaute_webviewholder)
  public WebViewHolderView mWebviewHolder;

  public ZendeskSupportManager zendeskHelper;

  @Override
  public void onRightActionClicked() {
    try {
      analyticsTracker.logEvent("support_ticketcomponent_opened", new AnalyticsParam("source", "help_screen"));
      // Initialization runs on the computation scheduler and its outcome is delivered on the main
      // thread, where starting the request list is allowed. Success and failure both end by
      // opening the request list, so the user reaches it either way.
      zendeskHelper.initAsync(this)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.computation())
          .subscribe(this::openSupportTicket, this::onTicketError);
    } catch (IllegalArgumentException e) {
      // Reached only when logEvent or building the subscription throws synchronously; failures of
      // the asynchronous init arrive in onTicketError instead. In this branch the user gets a long
      // toast and no request list.
      Logger.logThrowable(CLASS_NAME, "", e);
      Toast.makeText(this, R.string.zendesk_error_message, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Success callback of the init subscription; it runs on the main thread because of observeOn.
   */
  private void openSupportTicket() throws Exception {
    zendeskHelper.startRequestListActivity(this);
  }

  // The support screen is opened even if initialization failed
  private void onTicketError(Throwable throwable) throws Exception {
    Logger.logThrowable(CLASS_NAME, "", throwable);
    zendeskHelper.startRequestListActivity(this);
  }

  @Override
  public void onLeftActionClicked() {
    navigateBack();
  }

  @Override
  public void onBackPressed() {
    // System back follows the same rule as the toolbar arrow, so the page history is unwound
    // before the activity closes.
    navigateBack();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be in place before ButterKnife.bind, which looks the views up in it.
    setContentView(R.layout.activity_support_geonaute_webview);

    // Binding has to come before the toolbar calls below: dktctoolbar and mWebviewHolder stay null
    // until bind assigns them.
    ButterKnife.bind(this);
    ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);

    setSupportActionBar(this.dktctoolbar.getToolbar());
    this.dktctoolbar.showBackArrow();
    this.dktctoolbar.setRightActionText(getString(R.string.generic_help_contact_us));

    // The web view has no history yet here, so this sets the settings title.
    updateToolbarTitle();

    this.dktctoolbar.setClickListener(this);
    loadUrlFromIntent(getIntent());
    setWebViewListener(this);

  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls return this one rather than the
    // intent that first created the activity.
    setIntent(intent);
    loadUrlFromIntent(intent);
  }

  @Override
  public void onNetworkUnavailable() {
    Logger.info(CLASS_NAME, "Network unavailable on AccountSettingsWebView");
    Intent intent = new Intent(this, ConnectionActivity.class);
    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so the connection
    // screen becomes the only one left; finish() then closes this one explicitly.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Boolean extra handed to the connection screen under this key.
    intent.putExtra("EXTRA_SHOWNOCONNECTIVITY_DIALOG", true);
    startActivity(intent);
    finish();
  }

  @Override
  public void onPageStarted() {
  }

  public final void loadUrlFromIntent(Intent intent) {
    // No null check is made; if the extra is absent, loadWebView receives a null URL.
    String url = intent.getStringExtra("com.torrodex.decathlonconnect.extra.KEY_URL");
    loadWebView(mWebviewHolder, url, null, null);
  }

  public final void navigateBack() {
    if (mWebviewHolder.getWebView().canGoBack()) {
      mWebviewHolder.getWebView().goBack();
    } else {
      finish();
    }
  }

  // Hides the site's header, banners and download blocks once the page is loaded
  @Override
  public void onPageFinished() {
    updateToolbarTitle();

    // The script waits for $(document).ready and uses the page's own $ function to set display
    // none on five selectors, so it has an effect only on pages that define $ and contain those
    // elements.
    mWebviewHolder.getWebView().loadUrl("javascript:(function() {" +
        "$(document).ready(function(){" +
        "$(\"header.header\").css(\"display\", \"none\");" +
        "$(\"div.support-assistance\").css(\"display\", \"none\");" +
        "$(\"div.field-item div#stores\").css(\"display\", \"none\");" +
        "$(\"div#download\").css(\"display\", \"none\");" +
        "$(\"div#block-kameleon-common-kameleon-share-banner-sm\").css(\"display\", \"none\");" +
        "});" +
        "})()");
  }

  /**
   * Required by WebViewListener; this screen does nothing on SSL errors or on resource errors
   * below.
   */
  @Override
  public void onSslError(SslError sslError) {
  }

  @Override
  public void onWebResourceError(WebResourceError webResourceError) {
  }

  /**
   * Worked case: on the first page canGoBack is false, so the settings title shows; after
   * following a link canGoBack is true and the title is cleared.
   */
  public final void updateToolbarTitle() {
    if (mWebviewHolder.getWebView().canGoBack()) {
      dktctoolbar.setTitle("", DecathlonConnectGenericToolbar.TitlePosition.LEFT);
    } else {
      dktctoolbar.setTitle(getString(R.string.home_menu_tab_settings_title), DecathlonConnectGenericToolbar.TitlePosition.LEFT);
    }
  }
}
