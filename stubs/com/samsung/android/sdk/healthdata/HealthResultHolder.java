/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

/** Holds a finished result; a listener set on it hears the result at once. */
public class HealthResultHolder<T extends HealthResultHolder.BaseResult> {
    private final T result;

    HealthResultHolder(T result) {
        this.result = result;
    }

    public interface ResultListener<T extends BaseResult> {
        void onResult(T result);
    }

    public void setResultListener(ResultListener<T> listener) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public static class BaseResult {
        public static final int STATUS_FAILED = 4;

        private final int status;

        /**
         * The count argument is dropped in this stub, unlike the Samsung Health SDK, whose
         * BaseResult keeps it for getCount.
         */
        public BaseResult(int status, int count) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
