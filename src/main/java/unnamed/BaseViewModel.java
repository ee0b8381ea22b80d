/*
 * Holds the Application for subclasses that need a context that outlives a screen. Built with the
 * no-argument constructor, it keeps null, and getAppContext then returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models. A settings screen (GenericSettingsActivity) hands back the
 * result its view model creates.
 */
public abstract class BaseViewModel<T> extends ViewModel {

    public Application application;

    public BaseViewModel() {
    }

    public BaseViewModel(Application application) {
        this.application = application;
    }

    public Context getAppContext() {
        return application;
    }

    /**
     * The result handed back by the settings screen; view models of other screens have none.
     */
    public T createResult() {
        return null;
    }
}
