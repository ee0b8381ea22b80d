/*
 * Bundles an Android context, a storage directory, environment and service names, and a tracking
 * consent value into one holder whose public final fields are set once, in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.datadog.android.privacy.TrackingConsent;

import java.io.File;

public final class InitializationParams {
    public final Context context;
    public final File storageDir;
    public final String envName;
    public final String serviceName;
    public final TrackingConsent trackingConsent;

    public InitializationParams(final Context context, final File storageDir, final String envName, final String serviceName, final TrackingConsent trackingConsent) {
        // Each argument is checked before any field is assigned, so a null argument throws at once
        // and no half-filled instance is ever built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storageDir, "storageDir");
        Intrinsics.checkNotNullParameter(envName, "envName");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(trackingConsent, "trackingConsent");
        this.context = context;
        this.storageDir = storageDir;
        this.envName = envName;
        this.serviceName = serviceName;
        this.trackingConsent = trackingConsent;
    }
}
