/*
 * Supplies the HttpLogBuffer for LastEventActivity's lazy property by looking it up in Koin when
 * invoked.
 */
package com.torrodex.login.ui;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

import unnamed.HttpLogBuffer;

public final class LastEventActivityDependencyProvider extends Lambda<HttpLogBuffer> implements Function0<HttpLogBuffer> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<ParametersHolder> parameters;

    public LastEventActivityDependencyProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final HttpLogBuffer invoke() {
        // Asks the Koin scope tied to callbacks for an HttpLogBuffer, passing the qualifier and
        // parameters factory as given. The activity passes null for both, so the unqualified
        // definition is used with no parameters.
        return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(HttpLogBuffer.class), qualifier, parameters);
    }
}
