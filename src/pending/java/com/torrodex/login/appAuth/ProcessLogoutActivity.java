package com.torrodex.login.appAuth;

import android.os.Bundle;

import androidx.appcompat.app.b;

import kotlin.LazyThreadSafetyMode;

import unnamed.DefaultConstructorMarker;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LoginManager;

public final class ProcessLogoutActivity extends b {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved lazily on first use, with synchronized initialization.
     */
    public final Lazy logoutHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LogoutDependencyLookup(this, null, null));

    private final LoginManager getLoginManager() {
        return (LoginManager) logoutHandler.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passes the intent that started this activity, which carries the logout response.
        getLoginManager().handleLogoutIntent(getIntent());
        // Closes right after handing off the intent.
        finish();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

}
