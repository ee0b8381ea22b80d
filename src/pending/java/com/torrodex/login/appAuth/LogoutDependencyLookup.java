package com.torrodex.login.appAuth;

import android.content.ComponentCallbacks;

import unnamed.Action3;
import unnamed.ComponentCallbacksKt;
import unnamed.LoginManager;
import unnamed.Qualifier;
import unnamed.Lambda;
import unnamed.Reflection;

// Resolves the LoginManager from the dependency container when the lazy value is first read.
public final class LogoutDependencyLookup extends Lambda implements Action3 {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Action3 $parameters;

    /**
     * Qualifier and parameters go to the container lookup unchanged; null for both selects the
     * default binding.
     */
    public LogoutDependencyLookup(ComponentCallbacks callbacks, Qualifier qualifier, Action3 parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Action3 parameters = this.$parameters;
        // The scope comes from the given callbacks, so the lookup runs only after the activity
        // exists.
        return ComponentCallbacksKt.getScope(callbacks).get(Reflection.getOrCreateKotlinClass(LoginManager.class), qualifier, parameters);
    }
}
