/*
 * Shows the portfolio's coin rows in a RecyclerView inside a NestedScrollView, and prepares a
 * no-data layout that starts hidden. onCreateView must run first, because it creates the binding
 * that onViewCreated then configures. Both view models are scoped to the host activity, so their
 * state is shared with it and with sibling fragments. All observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed and are registered again for each
 * new view.
 */
package app.portfolio.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.databinding.NoDataListBinding
import app.main.MainActivityViewModel
import app.orders.ui.OrdersCallbackAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ralrevik.application.R
import app.ui.callbacks.TaggedLambda

class PortfolioCoinsFragment : BaseFragment() {

    companion object {
        /**
         * Used both as the zero fallback for the bottom spacing and as the decoration count that
         * must be reached before the spacing is added.
         */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var portfolioCoinsBinding: NoDataListBinding

    /**
     * activityViewModels returns the same instance to every fragment of this activity.
     */
    private val viewModel: PortfolioTabViewModel by activityViewModels()

    /**
     * The ownerProducer stores this Koin-provided instance in the activity's ViewModelStore, not
     * in the fragment's.
     */
    private val coinsViewModel: MainActivityViewModel by viewModel(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        portfolioCoinsBinding = NoDataListBinding.inflate(inflater, container, false)
        return portfolioCoinsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        portfolioCoinsBinding.noDataLayout.root.visibility = View.GONE
        portfolioCoinsBinding.noDataLayout.iconRes = R.drawable.ic_no_orders
        portfolioCoinsBinding.noDataLayout.titleText = getString(R.string.orders_no_order_title)
        portfolioCoinsBinding.noDataLayout.subtitleText = getString(R.string.orders_no_order_description)

        with(portfolioCoinsBinding.itemList) {
            layoutManager = LinearLayoutManager(context)
            // Removing first, then adding only when the count is 0, leaves exactly one spacing
            // decoration if the list had only this one; if the list holds any other decoration,
            // the spacing is not added.
            removeItemDecoration(itemSpacingDecoration)
            if (itemDecorationCount == DEFAULT_OFFSET) {
                addItemDecoration(itemSpacingDecoration)
            }
        }

        // A fresh adapter is made for each view, and both callback objects receive this fragment.
        portfolioCoinsBinding.itemList.adapter = PortfolioCoinAdapter().apply {
            coinClickListener = OrdersCallbackAdapter(this@PortfolioCoinsFragment)
            listener = PortfolioCoinCallbacks(this@PortfolioCoinsFragment)
        }

        portfolioCoinsBinding.scrollContainer.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

        }

        viewModel.coinItems.observe(viewLifecycleOwner) {
            // The coin rows are submitted by R8's merged case 16.
            TaggedLambda(this, 16).invoke(it)

        }

        viewModel.pnlBetaFlag.observe(viewLifecycleOwner) {

        }

        coinsViewModel.messageLiveData.observe(viewLifecycleOwner) { event ->
            // The toolbar's search text narrows the rows by R8's merged case 0.
            PortfolioEventHandler(this, 0).invoke(event)
        }

        viewModel.thirdFlag.observe(viewLifecycleOwner) {
        }


    }

    // Adds bottom spacing below each coin row.
    private val itemSpacingDecoration = object : RecyclerView.ItemDecoration() {
        // The field's initializer runs at construction, so it is ready before onViewCreated uses
        // it.
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // getDimension returns pixels and toInt truncates, so 42.7 becomes 42; when the
            // fragment is detached, context is null and the offset is 0.
            outRect.bottom =
                context?.resources?.getDimension(R.dimen.space_v_16)?.toInt()
                    ?: DEFAULT_OFFSET
        }
    }
}
