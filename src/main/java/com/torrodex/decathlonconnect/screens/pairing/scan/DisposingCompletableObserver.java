/*
 * Bridges a Completable into a SingleEmitter. When the watched operation ends, either way, it
 * first disposes whatever observer is held in the shared reference, then passes on either the
 * given device or the error. The reference is read only when a callback fires, so the caller may
 * fill it in after constructing this observer.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.observers.DisposableCompletableObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import io.reactivex.SingleEmitter;
public final class DisposingCompletableObserver extends DisposableCompletableObserver {
    public final ObjectRef<DisposableCompletableObserver> disposableRef;
    public final SingleEmitter<SdkGenericDevice> emitter;

    public final SdkGenericDevice device;

    public DisposingCompletableObserver(ObjectRef<DisposableCompletableObserver> objectRef, SingleEmitter<SdkGenericDevice> singleEmitter, SdkGenericDevice device) {
        this.disposableRef = objectRef;
        this.emitter = singleEmitter;
        this.device = device;
    }

    @Override
    public void onComplete() {
        // The element may still be null if no observer was stored, in which case only the emitter
        // is signalled.
        DisposableCompletableObserver disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        this.emitter.onSuccess(device);
    }

    @Override
    public void onError(Throwable e) {
        // A null error throws here, before anything is disposed or the emitter is told.
        Intrinsics.checkNotNullParameter(e, "e");
        DisposableCompletableObserver disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        this.emitter.onError(e);
    }
}
