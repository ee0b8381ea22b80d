package unnamed

import android.content.Context
import android.view.LayoutInflater

/**
 * Layout inflater of this context.
 */
inline val Context.layoutInflater: LayoutInflater
    get() = requireLayoutInflater(this)

/**
 * Obtains the layout inflater system service.
 *
 * @return The inflater, if available, exception otherwise.
 */
fun requireLayoutInflater(context: Context): LayoutInflater {
    // The cast throws if the service is missing, so callers get an exception instead of null.
    return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}
