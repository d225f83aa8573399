/*
 * Shows an order summary screen as two tabs, an order-detail page and a trade-history page, held
 * in a ViewPager2. onCreate reads the order id, source and calling-screen tag from the launching
 * intent and builds both pages from those same values. Only when the caller is the market-trade
 * screen is a parcelled order history also read from the intent and handed to both pages;
 * otherwise both get null. Tab labels come from tabTitles by page position, so its order must
 * match the order the pages are added in. Back and the action_one button both just finish the
 * activity.
 */
package ralrevik.application.ui.main.ui.orders.ordersummary

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.databinding.ViewPagerBaseBinding
import listeners.ButtonClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.summary.SummaryPagerAdapter
import ralrevik.application.R
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment.Factory

class OrderSummaryActivity : BaseActivity(), ButtonClickListener {

    private var binding: ViewPagerBaseBinding? = null

    private var orderId: Long = 0

    private var orderHistory: OrderHistory? = null

    private var source: String? = null
    private lateinit var pagerAdapter: SummaryPagerAdapter

    private var screenFrom: String = ""

    /**
     * Indexed by page position in the TabLayoutMediator callback, so its two entries must line up
     * with the two fragments added in onCreate.
     */
    private val tabTitles = arrayOf("ORDER DETAIL", "TRADE HISTORY")

    companion object {
        const val DEFAULT_TAB = 0
    }


    override fun onBackPressed() {
        finish()
    }

    override fun onButtonClick(view: View?) {
        // The view is force-unwrapped, so a null view throws here; clicks on any other id are
        // ignored.
        if (view!!.id == R.id.action_one) {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras the fields keep their defaults (orderId 0, source null, screenFrom
        // empty), and the empty screenFrom then takes the else branch below; getLong also gives 0
        // when only that key is missing.
        intent.extras?.let {
            orderId = intent?.extras!!.getLong("EXTRA_ORDER_ID")
            source = intent?.extras!!.getString("EXTRA_SOURCE")
            screenFrom = intent!!.extras!!.getString("EXTRA_SCREEN_FROM", "")
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_open_orders_view_pager
        )

        /*
         * Toolbar view  *
         * */

        binding?.toolbar?.apply {
            rowFive.visibility = View.GONE
            rowFour.visibility = View.VISIBLE
            actionOne.visibility = View.GONE
            actionThree.visibility = View.VISIBLE
            titleText.text = getString(R.string.order_summary)
            viewModel = this@OrderSummaryActivity
        }

        pagerAdapter = SummaryPagerAdapter(supportFragmentManager, lifecycle)
        // Compared against a resource string, so the caller must put exactly that string in
        // EXTRA_SCREEN_FROM for the order history to be read.
        if (screenFrom == resources.getString(R.string.string_market_trade_activity)) {
            orderHistory = intent.getParcelableExtra("EXTRA_ORDER_HISTORY_DATA")
            pagerAdapter.addFragment(
                Factory.newInstance(
                    orderId,
                    source,
                    screenFrom,
                    orderHistory
                )
            )
            pagerAdapter.addFragment(
                OrderSummaryFragment2.newInstance(
                    orderId, source, screenFrom, orderHistory
                )
            )
        } else {
            pagerAdapter.addFragment(Factory.newInstance(orderId, source, screenFrom, null))
            pagerAdapter.addFragment(
                OrderSummaryFragment2.newInstance(
                    orderId, source, screenFrom, null
                )
            )
        }
        binding?.pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding?.pager?.adapter = pagerAdapter
        // Swiping is turned off, so pages change only through the tabs wired below.
        binding?.pager?.isUserInputEnabled = false

        // The true flag makes the mediator rebuild the tabs when the adapter's data changes.
        TabLayoutMediator(binding?.tabs!!, binding?.pager!!, true) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()


    }


}
