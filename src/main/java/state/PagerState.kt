package state

/** Pager flags shared by the pair screen: set while a redirect to another page is still pending. */
object PagerState {
    @JvmField
    var pendingRedirect: Boolean = false
}
