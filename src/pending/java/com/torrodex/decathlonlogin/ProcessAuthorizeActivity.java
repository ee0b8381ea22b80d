/*
 * Passes an authorization redirect to the shared login manager, binding this activity first, then
 * finishes at once. onStop tells the manager the activity has stopped.
 */
package com.torrodex.decathlonlogin;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DktLoginManager;

public final class ProcessAuthorizeActivity extends BaseActivity {

    public DktLoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginManager = DktLoginManager.Companion.getInstance(this);
        loginManager.bindActivity(this);
        loginManager.handleAuthorizationResponse(getIntent());

        // The activity exists only to hand over the intent and shows nothing.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

        loginManager.onStopped();
    }
}
