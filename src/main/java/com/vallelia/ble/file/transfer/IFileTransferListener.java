/*
 * Receives the stages of a file transfer; every callback defaults to doing nothing, so an
 * implementer overrides only what it needs.
 */
package com.vallelia.ble.file.transfer;

/**
 * Progress of a file sent to the watch.
 */
public interface IFileTransferListener {
    default void onStart() {
    }

    default void onProgress(int value) {
    }

    default void onSuccess() {
    }

    default void onFailed(String message) {
    }
}
