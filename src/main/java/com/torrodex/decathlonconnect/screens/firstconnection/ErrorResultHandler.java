/*
 * Error callback for the device check after setup. Any Throwable sends the user to pairing, and
 * returning true tells onErrorComplete that the error is handled.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultHandler extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
    public final ConnectionActivity activity;

    @Override
    public final Boolean invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ConnectionActivity.navigateToPairing(this.activity);
        return Boolean.TRUE;
    }

    public ErrorResultHandler(ConnectionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
