/*
 * Holds measurement settings captured when the object is built: the application context, a start
 * time, and fields copied from a MeasurementInitOptions. The constructor requires both the passed
 * context and its application context to be non-null via AnalyticsClient.requireNonNull. It keeps
 * only the application context. With null options, every copied field stays null or zero, and
 * dataCollectionEnabled stays true.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AppMeasurementConfig {
    public final Context appContext;
    public boolean dataCollectionEnabled = true;
    public MeasurementInitOptions settings;
    public Boolean dataCollectionDefault;
    public final Long startTime;
    public long lastUpdated;
    public String databaseUrl;
    public String appId;
    public String apiKey;
    public String projectId;

    public AppMeasurementConfig(Context contextArg, MeasurementInitOptions firebaseOptionsArg, Long timeArg) {
        AnalyticsClient.requireNonNull(contextArg);
        Context applicationContext = contextArg.getApplicationContext();
        AnalyticsClient.requireNonNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = timeArg;

        if (firebaseOptionsArg != null) {
            this.settings = firebaseOptionsArg;
            this.appId = firebaseOptionsArg.appId;
            this.apiKey = firebaseOptionsArg.apiKey;
            this.projectId = firebaseOptionsArg.projectId;
            this.dataCollectionEnabled = firebaseOptionsArg.dataCollectionEnabled;
            this.lastUpdated = firebaseOptionsArg.lastUpdated;
            this.databaseUrl = firebaseOptionsArg.databaseUrl;
            Bundle metadata = firebaseOptionsArg.metadata;
            if (metadata != null) {
                // dataCollectionDefault stays null when there are no options or no metadata
                // bundle. A bundle that lacks the key yields true.
                this.dataCollectionDefault = metadata.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
