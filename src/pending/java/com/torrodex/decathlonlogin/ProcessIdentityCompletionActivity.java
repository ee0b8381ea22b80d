/*
 * Opens the identity-completion page in a Custom Tab and reports back to the login manager. The
 * first onResume builds a tab tinted with the theme's colorPrimary, pins it to the selected
 * browser if one is known, launches the authorization URI and sets a flag. Any later onResume, as
 * when the user comes back, reports completion with the current intent and a null error. A failed
 * launch reports the exception the same way. onNewIntent stores the arriving intent, so that
 * report uses the latest intent.
 */
package com.torrodex.decathlonlogin;

import android.content.Intent;
import android.util.TypedValue;

import unnamed.BaseActivity;
import unnamed.BrowserInfo;
import unnamed.BrowserSelector;
import unnamed.CustomTabColorSchemeParams;
import unnamed.CustomTabsIntent;
import unnamed.DktLoginManager;
import unnamed.Intrinsics;

public final class ProcessIdentityCompletionActivity extends BaseActivity {

    /**
     * Tells the first onResume, which launches the tab, apart from a later one, which ends the
     * flow.
     */
    public boolean customTabsLaunched = false;

    /**
     * Hands the current intent and the exception, or null on a normal return, to completeIdentity,
     * then closes the activity.
     */
    public final void finishWithError(Exception exception) {
        DktLoginManager platformAuthStateManager = DktLoginManager.Companion.getInstance(this);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        platformAuthStateManager.completeIdentity(intent, exception);
        finish();
    }

    /**
     * Resolves a theme attribute, following references, and returns its raw data; used here as a
     * color int.
     */
    public final int resolveThemeColor(int attr) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would still return the launching intent, and finishWithError
        // would report that instead of the returning one.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!customTabsLaunched) {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(resolveThemeColor(com.torrodex.decathlonlogin.R.attr.colorPrimary))
                                .build())
                        .build();
                Intrinsics.checkNotNullExpressionValue(customTabsIntent, "CustomTabsIntent.Builder…                 .build()");

                BrowserInfo browser = BrowserSelector.Companion.getInstance(this).getBrowser();
                // With no selected browser, the intent keeps no package, and the system chooses
                // the app that handles the URL.
                if (browser != null) {  // selected browser
                    customTabsIntent.intent.setPackage(browser.packageName);
                }

                customTabsIntent.launchUrl(this, DktLoginManager.Companion.getInstance(this).getAuthorizationUri());
                // Set only after launchUrl returns; if it throws, the flag stays false and the
                // catch ends the activity with that error.
                customTabsLaunched = true;
            } catch (Exception e) {
                finishWithError(e);
            }
        } else {
            // Reached on a later resume, once the tab has been launched.
            finishWithError(null);
        }
    }
}
