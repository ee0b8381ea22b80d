/*
 * An activity with no view of its own. In onCreate it gets DktLoginManager through a synchronized
 * lazy over LogoutDependencyLookup. It forwards the launching intent to handleLogoutIntent and
 * finishes at once. The Companion has no members apart from its constructors.
 */
package com.torrodex.login.appAuth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.DktLoginManager;

public final class ProcessLogoutActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The container is first queried here on getValue; later reads return the cached manager.
     */
    public final Lazy<DktLoginManager> logoutHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LogoutDependencyLookup(this, null, null));

    private final DktLoginManager getLoginManager() {
        return logoutHandler.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLoginManager().handleLogoutIntent(getIntent());
        // The activity closes straight after handing off the intent, and only if the handler did
        // not throw.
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
