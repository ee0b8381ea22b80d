/*
 * Progress events of a full sync; each defaults to doing nothing, so overriding is optional.
 */
package com.vallelia.ble.business.sync;

/**
 * Progress of a full synchronisation.
 */
public interface ISyncProgressListener {
    default void onStart() {
    }

    default void onProgress(int progress) {
    }

    default void onSuccess() {
    }

    default void onFailed() {
    }
}
