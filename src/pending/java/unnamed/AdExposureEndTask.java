/*
 * Task whose a() looks up the service from the stored AnalyticsService and asks it to end exposure
 * for the stored ad unit id, passing along the inherited field b.
 */
package unnamed;

import android.os.RemoteException;

public final class AdExposureEndTask extends f8c {
    public final String adUnitId;
    public final AnalyticsService adSession;

    public AdExposureEndTask(AnalyticsService analyticsService, String str) {
        super(analyticsService, true);
        this.adSession = analyticsService;
        this.adUnitId = str;
    }

    @Override
    public final void a() throws RemoteException {
        AnalyticsClient.checkNotNull(AnalyticsService.getService(this.adSession)).endAdUnitExposure(this.adUnitId, this.b);
    }
}
