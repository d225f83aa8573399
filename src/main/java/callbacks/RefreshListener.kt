package callbacks

/** A screen that can be asked to load its data again. */
interface RefreshListener {
    fun onRefreshRequested()
}
