/*
 * A zero-argument Kotlin function object whose invoke fetches a DktLoginManager from the Koin
 * scope of the stored component, forwarding the qualifier and parameter supplier as given.
 * ProcessLogoutActivity wraps it in a synchronized lazy, so the container is queried on first read
 * and not again.
 */
package com.torrodex.login.appAuth;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

import unnamed.DktLoginManager;

// Resolves the LoginManager from the dependency container when the lazy value is first read.
public final class LogoutDependencyLookup extends Lambda<DktLoginManager> implements Function0<DktLoginManager> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<ParametersHolder> parameters;

    public LogoutDependencyLookup(ComponentCallbacks callbacks, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final DktLoginManager invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0<ParametersHolder> parameters = this.parameters;
        // Both qualifier and parameters arrive as null from the activity, so only the
        // DktLoginManager class selects the binding.
        return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(DktLoginManager.class), qualifier, parameters);
    }
}
