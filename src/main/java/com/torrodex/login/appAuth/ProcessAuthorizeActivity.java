/*
 * An activity with no view of its own. During onCreate it resolves DktLoginManager through a
 * synchronized lazy built on AuthorizeDependencyLookup. It then forwards the launching intent to
 * handleAuthorizationIntent and finishes in the same call.
 */
package com.torrodex.login.appAuth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.DktLoginManager;

/*
************************************************************************************************
* ProcessAuthorizeActivity
* =============================================================================================
*
* Hands the received authorization intent to the login manager and closes right away.
************************************************************************************************
*/
public final class ProcessAuthorizeActivity extends AppCompatActivity {
    /**
     * SYNCHRONIZED mode lets only one thread run the lookup; the value is cached after the first
     * successful getValue.
     */
    public final Lazy<DktLoginManager> authorizeHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthorizeDependencyLookup(this, null, null));

    public final DktLoginManager getLoginManager() {
        return authorizeHandler.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLoginManager().handleAuthorizationIntent(getIntent());
        // finish runs only after the handler returns, so an exception thrown by the handler
        // escapes onCreate before the activity closes.
        finish();
    }
}
