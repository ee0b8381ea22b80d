/*
 * Groups two listener interfaces inside a final class; every method is a default no-op, so an
 * implementer overrides only the events it needs.
 */
package com.vallelia.ble.watch.custom.callback;

import com.vallelia.ble.watch.custom.model.DialPlateParam;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;

/**
 * Watch face operations and transfers.
 */
public final class WatchPlateCallBack {
    /**
     * Answers to single face queries and commands, one method per kind of result.
     */
    public interface IOperateCallBack {
        default void onGetPlateFileInfo(WatchPlateFileInfo info) {
        }

        default void onGetCurrentPlate(String uniqueID) {
        }

        default void onGetScreenInfo(WatchPlateScreenInfo info) {
        }

        default void onGetDialPlateParam(DialPlateParam param) {
        }

        default void onSetPlate(boolean result) {
        }

        default void onDeletePlate(boolean result) {
        }
    }

    /**
     * Events of an automatic face transfer; WatchPlateSetConfig carries one of these as its
     * stateListener.
     */
    public interface IAutoSetPlateCallBack {
        default void onStart() {
        }

        default void onProgress(int value) {
        }

        default void onSuccess() {
        }

        default void onFailed() {
        }
    }
}
