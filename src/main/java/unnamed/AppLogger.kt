/*
 * Logs errors two ways, and the two ways take their arguments in different orders. recordError
 * takes the throwable first and the two-argument logError takes the message first; both write to
 * the Android log under one fixed tag. The overloads that take a source object go through Logger
 * instead, so the same call from two classes lands under two tags.
 */
package unnamed

import android.util.Log
import com.torrodex.decathlonconnect.log.Logger

/**
 * Error log of the login module: errors it recovers from are written to the Android log.
 * The calls that name their source object log through the app Logger, tagged with the source's
 * class name.
 */
class AppLogger {
    companion object {
        private const val TAG = "AppLogger"

        fun recordError(throwable: Throwable, message: String) {
            Log.e(TAG, message, throwable)
        }

        fun logError(message: String, throwable: Throwable) {
            Log.e(TAG, message, throwable)
        }

        @JvmStatic
        fun logError(source: Any, message: String, throwable: Throwable?) {
            // The throwable may be null here; e passes null for an error that only has a message.
            Logger.logThrowable(tagOf(source), message, throwable)
        }

        @JvmStatic
        fun e(source: Any, message: String) {
            Logger.logThrowable(tagOf(source), message, null)
        }

        @JvmStatic
        fun logWarning(source: Any, message: String) {
            Logger.warning(tagOf(source), message)
        }

        @JvmStatic
        fun debug(source: Any, message: String) {
            Logger.debug(tagOf(source), message)
        }

        /**
         * A lambda or anonymous object passed as the source gives the name of its own class, not
         * the name of the class around it.
         */
        private fun tagOf(source: Any): String = source.javaClass.simpleName
    }
}
