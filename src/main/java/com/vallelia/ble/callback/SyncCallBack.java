/*
 * Three listeners for separate sync streams: activity, configuration and health. Each has start,
 * success, failed and stop events as empty defaults. The activity one adds a per-record
 * HealthActivity callback, and the health one adds an int progress.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.data.manage.database.HealthActivity;

/**
 * Progress of data synchronisation with the watch.
 */
public final class SyncCallBack {
    public interface IActivityCallBack {
        default void onStart() {
        }

        default void onGetActivityData(HealthActivity activity) {
        }

        default void onSuccess() {
        }

        default void onFailed() {
        }

        /**
         * Stop is a separate event from failure, so a listener can tell the two apart.
         */
        default void onStop() {
        }
    }

    public interface IConfigCallBack {
        default void onStart() {
        }

        default void onSuccess() {
        }

        default void onFailed() {
        }

        default void onStop() {
        }
    }

    public interface IHealthCallBack {
        default void onStart() {
        }

        default void onProgress(int progress) {
        }

        default void onSuccess() {
        }

        default void onFailed() {
        }

        default void onStop() {
        }
    }
}
