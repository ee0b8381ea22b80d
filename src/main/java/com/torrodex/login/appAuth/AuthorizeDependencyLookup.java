/*
 * A zero-argument Kotlin function object that, whenever invoke runs, asks the Koin scope bound to
 * the stored component for a DktLoginManager, passing the qualifier and parameter supplier through
 * unchanged. ProcessAuthorizeActivity wraps it in a synchronized lazy, so the lookup normally runs
 * once per activity instance.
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
public final class AuthorizeDependencyLookup extends Lambda<DktLoginManager> implements Function0<DktLoginManager> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<ParametersHolder> parameters;

    public AuthorizeDependencyLookup(ComponentCallbacks callbacks, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        // Lambda's constructor takes the function's arity, which is zero here.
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
        // The activity passes null for both qualifier and parameters, so the request is keyed only
        // by the DktLoginManager class.
        return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(DktLoginManager.class), qualifier, parameters);
    }
}
