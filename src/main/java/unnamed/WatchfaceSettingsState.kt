/*
 * An immutable page state. Each with- method returns a copy with only the named fields changed,
 * and every other field keeps its value, so callers replace the whole state instead of mutating
 * it.
 */
package unnamed

/**
 * State of the watch faces page: the list, the loading and updating flags, the watch face being
 * downloaded and the error to report (closing the page when it can't go on).
 */
data class WatchfaceSettingsState(
    val watchfaces: List<WatchfaceDetail> = emptyList(),
    val isLoading: Boolean = false,
    val isUpdatingSettings: Boolean = false,
    val isUploadFinished: Boolean = false,
    val downloadingWatchfaceId: String? = null,
    val isFatalError: Boolean = false,
    val isClosingRequired: Boolean = false
) {
    /**
     * The list defaults to the current one. withLoading(true) only flips the flag, while
     * withLoading(false, fresh) stores the loaded list in the same step.
     */
    fun withLoading(loading: Boolean, watchfaces: List<WatchfaceDetail> = this.watchfaces) =
        copy(isLoading = loading, watchfaces = watchfaces)

    fun withError(closingRequired: Boolean = false) =
        copy(isFatalError = true, isClosingRequired = closingRequired)

    fun clearError() = copy(isFatalError = false, isClosingRequired = false)

    /**
     * Starting or stopping an update always clears isUploadFinished, so a finished flag from an
     * earlier upload never stays set.
     */
    fun withUpdatingSettings(updating: Boolean) =
        copy(isUpdatingSettings = updating, isUploadFinished = false)

    /**
     * Ending an update also drops the downloading id, so no watch face still shows as downloading.
     */
    fun withUpdateDone() =
        copy(isUpdatingSettings = false, isUploadFinished = true, downloadingWatchfaceId = null)

    fun withDownloadingWatchface(id: String?) = copy(downloadingWatchfaceId = id)

    fun withWatchfaces(watchfaces: List<WatchfaceDetail>) = copy(watchfaces = watchfaces)
}
