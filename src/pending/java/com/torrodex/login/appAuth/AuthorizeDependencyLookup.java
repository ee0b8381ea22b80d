package com.torrodex.login.appAuth;

import android.content.ComponentCallbacks;

import unnamed.Action3;
import unnamed.ComponentCallbacksKt;
import unnamed.LoginManager;
import unnamed.Qualifier;
import unnamed.Lambda;
import unnamed.Reflection;

// Resolves the LoginManager from the dependency container when the lazy value is first read.
public final class AuthorizeDependencyLookup extends Lambda implements Action3 {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Action3 $parameters;

    /**
     * Qualifier and parameters are passed through unchanged to the container lookup; the
     * activities pass null for both.
     */
    public AuthorizeDependencyLookup(ComponentCallbacks callbacks, Qualifier qualifier, Action3 parameters) {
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
        // Uses the scope of the given component callbacks, so the activity must be attached before
        // the lazy value is read.
        return ComponentCallbacksKt.getScope(callbacks).get(Reflection.getOrCreateKotlinClass(LoginManager.class), qualifier, parameters);
    }
}
