package com.torrodex.login.appAuth;

import android.os.Bundle;

import androidx.appcompat.app.b;

import kotlin.LazyThreadSafetyMode;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LoginManager;

/*
************************************************************************************************
* ProcessAuthorizeActivity
* =============================================================================================
*
* Hands the received authorization intent to the login manager and closes right away.
************************************************************************************************
*/
public final class ProcessAuthorizeActivity extends b {
    /**
     * The login manager is looked up once, on first read, and the lookup is synchronized across
     * threads.
     */
    public final Lazy authorizeHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthorizeDependencyLookup(this, null, null));

    public final LoginManager getLoginManager() {
        return (LoginManager) authorizeHandler.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The intent that started this activity carries the authorization response.
        getLoginManager().handleAuthorizationIntent(getIntent());
        // Nothing is shown; the activity closes as soon as the intent is passed on.
        finish();
    }
}
