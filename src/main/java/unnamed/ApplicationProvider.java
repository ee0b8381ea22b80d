/*
 * Wraps an Application given at construction and exposes it both as a public final field and
 * through getApplication.
 */
package unnamed;

import android.app.Application;

public class ApplicationProvider {
    public final Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

}
