package app.nav.graph

/** Function reference to [ProfileNavigator.popUp]. */
class PopUpRefOne(private val navigator: ProfileNavigator) : () -> Unit {
    /**
     * Each call pops exactly one entry off the navigator's back stack.
     */
    override fun invoke() = navigator.popUp()
}
