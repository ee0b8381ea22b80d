/*
 * An immutable progress value whose withStatus copy keeps the percent unless a new one is passed;
 * for example, withStatus(true) on progress 40 gives progress 40, completed.
 */
package unnamed

/**
 * Progress of a watch face or wallpaper transfer, in percent, and whether it has ended.
 */
data class WatchfaceUploadProgress(
    val progress: Int = 0,
    val isCompleted: Boolean = false
) {
    fun withStatus(completed: Boolean, progress: Int = this.progress): WatchfaceUploadProgress =
        copy(progress = progress, isCompleted = completed)
}
