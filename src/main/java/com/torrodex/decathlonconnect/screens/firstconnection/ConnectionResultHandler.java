/*
 * Chooses the screen after account setup: a true result from the device check opens home, and
 * false opens pairing.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionResultHandler extends Lambda implements Function1 {
    public final ConnectionActivity activity;

    public final CompletableSource handleResult(boolean hasDevice) {
        if (hasDevice) {
            ConnectionActivity.navigateToDashboard(this.activity);
        } else {
            ConnectionActivity.navigateToPairing(this.activity);
        }

        return Completable.complete();
    }

    @Override
    public Object invoke(Object o) {
        // The value must be a non-null Boolean, or the cast fails. An already completed
        // Completable is returned so the chain ends right after navigating.
        return this.handleResult(((Boolean)o).booleanValue());
    }

    public ConnectionResultHandler(ConnectionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
