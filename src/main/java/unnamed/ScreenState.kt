package unnamed

/**
 * State a settings page hands back when it has nothing to return but whether it was still
 * loading.
 */
data class ScreenState(val isLoading: Boolean = false)
