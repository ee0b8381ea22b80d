package unnamed

import android.app.Application

/**
 * Holds the Application (in the base's field) so that subclasses can reach it without a context of their own.
 */
open class ApplicationViewModel(application: Application) : BaseViewModel<Any>(application) {

    // Accessor

    open fun <T : Application> getApplication(): T {
        // Unchecked cast: asking for the wrong Application subtype fails with ClassCastException
        // at the call site.
        return application as T
    }
}
