/*
 * Runnable that, when run, reads a context through the owner's report service, calls d on the same
 * chain, and hands a ComponentName for the measurement service class to the report service's
 * static x.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceStarter implements Runnable {
    public final klc owner;

    public MeasurementServiceStarter(klc owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ReportService reportService = this.owner.c;
        Context context = reportService.a.a();
        this.owner.c.a.d();
        // The component names the service class inside the package of the context obtained two
        // lines above.
        final ComponentName componentNameBuild = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
        ReportService.x(reportService, componentNameBuild);
    }
}
