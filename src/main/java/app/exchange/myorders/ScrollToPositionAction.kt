/*
 * When invoked, passes the stored position to setTradeMode on the view pager's current page, but
 * only if that page is an OrderFragment.
 */
package app.exchange.myorders

class ScrollToPositionAction(val owner: OrderTypeFragment, val position: Int) : () -> Unit {

    override fun invoke() {
        val binding = owner.binding!!
        val adapter = binding.viewPager.adapter as OrderTypeFragment.OrderTypeAdapter?
        val currentFragment = adapter?.currentFragment
        if (currentFragment is OrderFragment) {
            currentFragment.setTradeMode(position)
        }
    }

}
