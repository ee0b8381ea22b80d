/*
 * Holds only the application it was built with and has no behaviour beyond exposing that field.
 */
package unnamed;

import android.app.Application;

/**
 * The core graph's tracker (built by DependencyFactory2.provideTracker) for the application.
 * Callers only receive it from the graph.
 */
public final class GeoService {
    public final Application application;

    public GeoService(Application application) {
        this.application = application;
    }
}
