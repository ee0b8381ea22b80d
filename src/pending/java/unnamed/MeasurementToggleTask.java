/*
 * When executed, sets the analytics tracker's measurement flag to enabled, or clears it when
 * enabled is null. Both calls also pass the connected value inherited from BaseTask.
 */
package unnamed;

import android.os.RemoteException;

public final class MeasurementToggleTask extends BaseTask {
    public final AnalyticsService client;
    public final Boolean enabled;

    public MeasurementToggleTask(final AnalyticsService client, final Boolean enabled) {
        super(client, true);
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public final void execute() throws RemoteException {
        if (this.enabled != null) {
            AnalyticsClient.getTracker(AnalyticsService.getClient(this.client)).setMeasurementEnabled(this.enabled, this.connected);
        }
        else {
            AnalyticsClient.getTracker(AnalyticsService.getClient(this.client)).clearMeasurementEnabled(this.connected);
        }
    }
}
