package runnables

import app.portfolio.ui.PortfolioFragment

/** Work posted to a view's queue; [kind] selects what runs against [target]. */
class TaggedRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The portfolio shows a banner: expand the app bar so it is in view.
            27 -> (target as PortfolioFragment).fragmentPortfolioBinding.appBar.setExpanded(true)
            else -> throw IllegalArgumentException("Unknown TaggedRunnable kind $kind")
        }
    }
}
