/*
 * Wraps an Application and keeps its application-wide Context, both captured once at construction
 * and returned unchanged by the getters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ApplicationHolder {
	public final Context appContext;
	public final Application application;

	public ApplicationHolder(Application application) {
		this.appContext = application.getApplicationContext();
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	public Context getAppContext() {
		return appContext;
	}
}
