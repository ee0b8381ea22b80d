package unnamed

/**
 * State a settings page hands back when it has nothing to return but whether it was still
 * loading.
 */
data class ScreenState(val isLoading: Boolean = false) {
    companion object {
        /**
         * The screen the user is on, as the screens record it when they start (the dashboard: 3).
         */
        @JvmStatic
        var currentScreen: Int = 0
    }
}
