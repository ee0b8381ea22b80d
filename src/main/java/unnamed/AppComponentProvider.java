/*
 * Supplies a GeoService by asking a DependencyFactory2 for a tracker built from the Application,
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Application;

public final class AppComponentProvider implements ClientSupplier<GeoService> {
    public static GeoService provideComponent(DependencyFactory2 provider, Application application) {
        return Preconditions.checkNotNullFromProvides(provider.provideTracker(application));
    }
}
