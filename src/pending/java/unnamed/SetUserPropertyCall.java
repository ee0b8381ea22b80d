/*
 * Task that, when executed, forwards one user property to the service's remote interface. It
 * passes the origin, the name, the value wrapped by ObjectWrapper, the on-device flag and the
 * inherited timestamp.
 */
package unnamed;

import android.os.RemoteException;

public final class SetUserPropertyCall extends BaseTask {
    public final AnalyticsService service;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setOnDevice;

    public SetUserPropertyCall(AnalyticsService analyticsService, String origin, String name, Object value, boolean setOnDevice) {
        super(analyticsService, true);
        this.service = analyticsService;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setOnDevice = setOnDevice;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsClient.requireNonNull(AnalyticsService.getRemoteService(this.service)).setUserProperty(this.origin, this.name, ObjectWrapper.wrap(this.value), this.setOnDevice, timestamp);
    }
}
