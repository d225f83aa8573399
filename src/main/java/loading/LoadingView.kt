package loading

/** A screen that shows the online/offline status when connectivity changes. */
interface LoadingView {
    fun showOnlineOffline()
}
