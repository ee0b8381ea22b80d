/*
 * Passes a logout intent to the shared login manager, binding this activity first, then finishes
 * at once. onStop tells the manager the activity has stopped.
 */
package com.torrodex.decathlonlogin;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DktLoginManager;

public final class ProcessLogoutActivity extends BaseActivity {

    public DktLoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginManager = DktLoginManager.Companion.getInstance(this);
        loginManager.bindActivity(this);
        // Called before finish, so the manager handles the intent while the activity is still
        // bound.
        loginManager.handleLogout(getIntent());

        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

        loginManager.onStopped();
    }
}
