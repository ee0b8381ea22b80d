/*
 * Groups the firmware update listener, whose callbacks all default to doing nothing so an
 * implementer overrides only the stages it cares about, and FailReason, the causes passed to
 * onFailed.
 */
package com.vallelia.ble.dfu;

/**
 * Firmware update (DFU) progress.
 */
public final class BleDFUState {
    public interface IListener {
        default void onPrepare() {
        }

        default void onDeviceInDFUMode() {
        }

        default void onProgress(int progress) {
        }

        default void onRetry(int recoveryCount) {
        }

        default void onSuccess() {
        }

        default void onSuccessAndNeedToPromptUser() {
        }

        default void onFailed(FailReason reason) {
        }

        default void onCanceled() {
        }
    }

    public enum FailReason {
        FILE_NOT_FOUND, NOT_CONNECTED, ENTER_DFU_FAILED, TRANSFER_FAILED, TIMEOUT, CANCELED
    }
}
