/*
 * Holds one watch face entry as a data class, so equals and copy cover every constructor field;
 * WatchFaceDiffCallback relies on that equality to spot changed rows.
 */
package unnamed

import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin

/**
 * One watch face offered on the watch faces page: installed on the watch or offered from the
 * cloud, with the file to install and whether it is saved on the watch and shown now.
 */
data class WatchfaceDetail(
    val id: String?,
    val origin: WatchfaceOrigin,
    val fileName: String?,
    val url: String? = null,
    val isSaved: Boolean? = null,
    val isCurrent: Boolean? = null,
    val isAlreadyInstalled: Boolean? = null
) {
    /** The watch face the watch shows now is the selected one of the list. */
    val isSelected: Boolean?
        get() = isCurrent

    /**
     * Returns a copy with the state refreshed. isAlreadyInstalled is set to the same value as
     * saved, so the two always agree after this call; id, origin, fileName and url are kept.
     */
    fun withState(current: Boolean, saved: Boolean): WatchfaceDetail =
        copy(isCurrent = current, isSaved = saved, isAlreadyInstalled = saved)
}
