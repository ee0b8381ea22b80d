package com.torrodex.login.ui;

import android.content.ComponentCallbacks;

import unnamed.Action3;
import unnamed.ComponentCallbacksKt;
import unnamed.HttpLogBuffer;
import unnamed.Lambda;
import unnamed.Qualifier;
import unnamed.Reflection;

/**
 * Lazy initializer that resolves the HttpLogBuffer used by LastEventActivity from the component's
 * scope.
 */
public final class LastEventActivityDependencyProvider extends Lambda implements Action3 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Action3 parameters;

    public LastEventActivityDependencyProvider(ComponentCallbacks callbacks, Qualifier qualifier, Action3 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Runs once, under the lazy's lock. Lookup is by class, so an HttpLogBuffer definition
        // must exist in that scope.
        return ComponentCallbacksKt.getScope(callbacks).get(Reflection.getOrCreateKotlinClass(HttpLogBuffer.class), qualifier, parameters);
    }
}
