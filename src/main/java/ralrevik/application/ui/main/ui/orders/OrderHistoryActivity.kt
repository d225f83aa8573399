/*
 * Hosts the order history fragment below a toolbar whose left text goes back. When the intent
 * carries "pairName", the fragment gets arguments with a prebuilt filter for that pair; otherwise
 * it starts with no arguments.
 */
package ralrevik.application.ui.main.ui.orders

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.ui.base.BaseActivity

import app.databinding.FrameToolbarBaseBinding

import listeners.ButtonClickListener

import app.orders.viewmodel.OrderHistoryFragment

import app.prefs.PreferenceStore

import ralrevik.application.R
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState

class OrderHistoryActivity : BaseActivity(), ButtonClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FrameToolbarBaseBinding =
            DataBindingUtil.setContentView(this, R.layout.frame_toolbar_base)
        binding.toolbar.rowFive.visibility = View.GONE
        binding.toolbar.rowFour.visibility = View.VISIBLE
        binding.toolbar.titleText.text = getString(R.string.order_history_title)
        // The toolbar binding takes this activity as its ButtonClickListener.
        binding.toolbar.viewModel = this

        if (intent != null && intent.hasExtra("pairName")) {
            // For example, "BTC-USD" becomes "BTC/USD".
            val pairName =
                intent.extras?.getString("pairName", "").toString().replace("-", "/")
            // The filter holds the pair, a fixed source and isFilterApply set to true.
            val filterValue = FilterValueState().apply {
                tradePair = pairName
                // The preference is read, but the source is Quick Trade either way
                PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
                source = "JalteRel"
                isFilterApply = true
            }

            var fragment: Fragment = OrderHistoryFragment()
            fragment.arguments = Bundle().apply {
                // This flag is passed together with the filter under "filterValue" so the fragment
                // receives both.
                putBoolean("shouldPreApplyFiltersForOrderHistory", true)
                putParcelable(
                    "filterValue", filterValue
                )
            }

            addFragment(fragment)
        } else {


            addFragment(OrderHistoryFragment())
        }

    }

    override fun onButtonClick(view: View?) {
        // Only left_text is handled; other ids do nothing.
        when (view!!.id) {
            R.id.left_text -> onBackPressed()
        }
    }

    fun addFragment(fragment: Fragment) {
        // The fragment is added into frame_content with its class's simple name as the tag.
        supportFragmentManager.beginTransaction().add(
            R.id.frame_content,
            fragment,
            fragment::class.simpleName
        ).commit()
    }
}
