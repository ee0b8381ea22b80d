/*
 * Opens the body "more details" screen for a signed-in account, checks the URL its web view
 * loaded, then checks that the toolbar's back button finishes the screen.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.webviewholder.WebViewHolderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;

/** The body page's "more details" screen shows the account's body web page; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class BodyMoreDetailsActivityTest {

    @Test
    public void theScreenLoadsTheAccountsBodyPageAndBackClosesIt() {
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        BodyMoreDetailsActivity screen = Robolectric.buildActivity(BodyMoreDetailsActivity.class).setup().get();

        WebViewHolderView page = (WebViewHolderView) screen.findCachedView(R.id.homeBodyWebView);
        // The expected URL is the home_body_url string filled with the account id and null,
        // compared with the last URL Robolectric recorded for the WebView.
        assertEquals(screen.getString(R.string.home_body_url, "ldid-1", null), shadowOf(page.getWebView()).getLastLoadedUrl());
        screen.findViewById(R.id.dktctoolbar).findViewById(R.id.imageview_home_toolbar_center_back).performClick();
        // Idling the main looper runs any work the click posted before the finishing flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
