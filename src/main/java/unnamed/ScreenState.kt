/*
 * Parcelable holder of a single loading flag, plus a process-wide screen number kept in the
 * companion.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * State a settings page hands back when it has nothing to return but whether it was still
 * loading.
 */
data class ScreenState(val isLoading: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0 and read back with any non-zero int meaning true, so the flag
        // round-trips.
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenState> {
            override fun createFromParcel(source: Parcel) = ScreenState(source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ScreenState>(size)
        }

        /**
         * The screen the user is on, as the screens record it when they start (the dashboard: 3).
         */
        @JvmStatic
        var currentScreen: Int = 0
    }
}
