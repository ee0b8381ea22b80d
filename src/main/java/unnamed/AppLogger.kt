package unnamed

import android.util.Log

/**
 * Error log of the login module: errors it recovers from are written to the Android log.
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
    }
}
