/*
 * Shows one order's summary screen: newInstance packs the order id, source tag, origin screen and
 * optional order history into arguments, and onCreate reads them back. onViewCreated either stops
 * early with a "no trades" empty state or asks OrderSummaryViewModel to load the summary. Each
 * state emitted on summaryState then updates the binding's loading flag and is passed to a
 * dispatcher. mBinding is lateinit, so it is usable only after onCreateView has run.
 */
package ralrevik.application.ui.main.ui.orders.ordersummary

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.databinding.OrderListBinding3
import app.orders.data.OrderDataStore
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.data.remote.apimanager.OrderState
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState
import ralrevik.application.ui.main.ui.orders.models.OrderHistory

class OrderSummaryFragment2 : BaseFragment() {

    /**
     * NO_ID (zero) is what onCreate falls back to when no id argument exists; it is still passed
     * to the view model unchanged.
     */
    private var orderId: Long = NO_ID

    /**
     * When null, onViewCreated requests no summary, so the screen keeps the loading flag it set
     * and receives no state.
     */
    private var sourceTag: String? = null

    /**
     * Compared with the order_cancel_from_list string resource in both onCreate and onViewCreated
     * to decide whether the history-based empty state can apply.
     */
    private var screenFrom: String = ""

    /**
     * Set only in onCreate, and only when screenFrom matches the cancel-from-list string and the
     * argument is present; otherwise it stays null.
     */
    private var orderHistory: OrderHistory? = null

    private lateinit var viewModel: OrderSummaryViewModel

    lateinit var mBinding: OrderListBinding3

    var orderDataStore: OrderDataStore? = null

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"
        const val EXTRA_SCREEN_FROM = "EXTRA_SCREEN_FROM"
        const val EXTRA_ORDER_HISTORY_DATA = "EXTRA_ORDER_HISTORY_DATA"
        const val NO_ID = 0L

        fun newInstance(
            orderId: Long,
            sourceTag: String?,
            screenFrom: String,
            orderHistory: OrderHistory?
        ): OrderSummaryFragment2 {
            val f = OrderSummaryFragment2()
            val args = Bundle()
            args.putLong(EXTRA_ORDER_ID, orderId)
            args.putString(EXTRA_SOURCE, sourceTag)
            args.putString(EXTRA_SCREEN_FROM, screenFrom)
            // The history key is written only for a non-null history, which is why onCreate checks
            // containsKey before reading it.
            orderHistory?.let {
                args.putParcelable(EXTRA_ORDER_HISTORY_DATA, orderHistory)
            }
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = requireArguments().getLong(EXTRA_ORDER_ID, NO_ID)
        sourceTag = requireArguments().getString(EXTRA_SOURCE)
        screenFrom = requireArguments().getString(EXTRA_SCREEN_FROM, "")
        // From any other origin screen the passed history is ignored and never read.
        if (screenFrom == resources.getString(R.string.order_cancel_from_list)) {
            if (requireArguments().containsKey(EXTRA_ORDER_HISTORY_DATA)) {
                // API 33 (TIRAMISU) adds the typed getParcelable overload; older versions use the
                // untyped call, whose result type is inferred from orderHistory.
                orderHistory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(
                        EXTRA_ORDER_HISTORY_DATA,
                        OrderHistory::class.java
                    )
                } else {
                    requireArguments().getParcelable(EXTRA_ORDER_HISTORY_DATA)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.order_list, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[OrderSummaryViewModel::class.java]
        if (screenFrom == resources.getString(R.string.order_cancel_from_list)) {
            if (orderHistory != null) {
                // Cancelled and Expired are matched by comparing status to the OrderState names'
                // toString text; either match returns before the loading flag is set or the
                // observer is attached, so no request is made.
                if (orderHistory!!.status == OrderState.Cancelled.toString()) {
                    showEmptyState(EmptyStateType.NoTradesExecuted)
                    return
                }else if(orderHistory?.status == OrderState.Expired.toString()){
                    showEmptyState(EmptyStateType.NoTradesExecuted)
                    return
                }
            }
        }
        // Raised before the request so loading shows until the first state arrives; the observer
        // then keeps it true only while the state is Loading.
        mBinding.isLoading = true
        sourceTag?.let { viewModel.getOrderSummary(orderId, it, screenFrom) }
        viewModel.summaryState.observe(viewLifecycleOwner) { state ->
            mBinding.isLoading = state is OrderSummaryViewModel.OrderSummaryState.Loading
            // The order's fills (or its empty state / error): the dispatcher's last case, any id past 28.
            app.media.LambdaDispatcher(this, 29).invoke(state)
        }
    }

    /**
     * Only NoTradesExecuted fills the binding's emptyState; any other type leaves the binding
     * unchanged. requireContext means this must run while the fragment is attached.
     */
    fun showEmptyState(type: EmptyStateType) {
        val context = requireContext()
        when (type) {
            EmptyStateType.NoTradesExecuted -> {
                mBinding.emptyState = MergedOrderEmptyStateViewState(
                    R.drawable.ic_no_trades,
                    context.getString(R.string.no_trades_executed),
                    context.getString(R.string.you_did_not_trade_this_order),
                    null,
                    null,
                    true
                )
            }

            else -> {}
        }
    }
}
