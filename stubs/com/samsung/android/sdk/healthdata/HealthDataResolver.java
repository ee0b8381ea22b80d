/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthDataResolver {
    /**
     * The store and handler are dropped, so this resolver never reaches a service. The SDK's
     * resolver works through the store to reach Samsung Health.
     */
    public HealthDataResolver(HealthDataStore store, Handler handler) {
    }

    private HealthResultHolder<HealthResultHolder.BaseResult> notConnected() {
        return new HealthResultHolder<>(new HealthResultHolder.BaseResult(HealthResultHolder.BaseResult.STATUS_FAILED, 0));
    }

    /** Nothing can be written without Samsung Health: the result says it failed. */
    public HealthResultHolder<HealthResultHolder.BaseResult> insert(InsertRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("request is null");
        }
        return notConnected();
    }

    /**
     * Deletes nothing and at once returns a failed result. The SDK removes the records that the
     * request's data type and filter match.
     */
    public HealthResultHolder<HealthResultHolder.BaseResult> delete(DeleteRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("request is null");
        }
        return notConnected();
    }

    public static class Filter {
        /**
         * The property, value and nested filters are dropped, so filters built by eq or and carry
         * nothing. The SDK's filters keep them to select records.
         */
        private Filter(String property, Object value, List<Filter> all) {
        }

        public static <T> Filter eq(String property, T value) {
            return new Filter(property, value, null);
        }

        public static Filter and(Filter filter, Filter... filters) {
            List<Filter> all = new ArrayList<>();
            all.add(filter);
            all.addAll(Arrays.asList(filters));
            return new Filter(null, null, all);
        }
    }

    public static class InsertRequest {
        private final List<HealthData> data = new ArrayList<>();

        /**
         * The data type is dropped here, while the SDK's request carries it to the service with
         * the data added.
         */
        InsertRequest(String dataType) {
        }

        public void addHealthData(HealthData healthData) {
            data.add(healthData);
        }

        public static class Builder {
            private String dataType;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public InsertRequest build() {
                if (dataType == null) {
                    throw new IllegalStateException("No data type is specified");
                }
                return new InsertRequest(dataType);
            }
        }
    }

    public static class DeleteRequest {
        DeleteRequest(String dataType, Filter filter) {
        }

        public static class Builder {
            private String dataType;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public DeleteRequest build() {
                if (dataType == null) {
                    throw new IllegalStateException("No data type is specified");
                }
                return new DeleteRequest(dataType, filter);
            }
        }
    }
}
