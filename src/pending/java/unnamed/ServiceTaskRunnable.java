/*
 * Holds a service, a callback, a payload and a string. On run, it passes the last three, in that
 * order, to an object reached through the service, so an executor can make that call later.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTaskRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback callback;
    public final MeasurementPayload payload;
    public final String value;

    public ServiceTaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCallback callback, MeasurementPayload payload, String str) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
        this.payload = payload;
        this.value = str;
    }

    @Override
    public final void run() {
        this.service.a.R().u(this.callback, this.payload, this.value);
    }
}
