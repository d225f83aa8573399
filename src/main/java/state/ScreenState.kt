package state

/** The home compose screen's state; refresh asks the screen to load again. */
data class ScreenState(val refresh: Boolean = false) {
    companion object {
        @JvmStatic
        fun withRefresh(state: ScreenState, refresh: Boolean) = state.copy(refresh = refresh)
    }
}

/** Holds the current ScreenState; update replaces it. */
class ScreenStateStore {
    var currentState: ScreenState? = ScreenState()
        private set

    fun update(state: ScreenState) {
        currentState = state
    }
}

class ScreenStateHolder {
    val store = ScreenStateStore()
}
