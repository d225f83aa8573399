/*
 * Shows the selected coin's transaction history as a paged list, with a shimmer placeholder shown
 * first. onCreateView inflates the binding, and onViewCreated then fills it: it adds 25 striped
 * placeholder rows, starts the shimmer and attaches the adapter. It then launches a coroutine
 * that, after one second, swaps the shimmer for the real list and streams pages from the view
 * model into the adapter.
 */
package app.transaction

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShimmerListBinding
import app.ui.adapter.ResultCallback
import app.ui.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ralrevik.application.data.managers.CoinManager

class CryptoHistoryFragment : BaseFragment() {
    /**
     * The view model is scoped to this fragment, so it survives configuration changes for as long
     * as the fragment does.
     */
    val viewModel: TransactionViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: ShimmerListBinding
    lateinit var mainListAdapter: TransactionHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.shimmer_list, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inflater = layoutInflater

        // Placeholder rows shown under the shimmer while the list loads
        for (i in 1..25) {
            // Placeholders use the same row layout as the real list so the shimmer matches it;
            // attachToRoot is false because the row is added to emptyContainer explicitly below.
            val rowView = inflater.inflate(R.layout.item_transactions, mBinding.emptyContainer, false)
            // Odd rows (1, 3, 5…) are white and even rows use colorF3F8FE, giving alternating
            // stripes.
            rowView.setBackgroundColor(
                if (i % 2 == 1)
                    Color.WHITE
                else
                    ResourcesCompat.getColor(rowView.context.resources, R.color.colorF3F8FE, null)
            )

            mBinding.emptyContainer?.addView(rowView)
        }

        mBinding.shimmerLayout.startShimmer()
        mBinding.shimmerLayout.showShimmer(true)

        // Initial state: placeholders are visible and the real list stays hidden until the
        // coroutine flips both.
        mBinding.shimmerLayout.isVisible = true
        mBinding.emptyContainer.isVisible = true
        mBinding.itemList.isVisible = false

        mainListAdapter = TransactionHistoryAdapter()

        mBinding.itemList.run {
            layoutManager = LinearLayoutManager(context)
            mainListAdapter.clickListener = ResultCallback {
            }
            adapter = mainListAdapter
        }


        mainListAdapter.addLoadStateListener {
        }
        lifecycleScope.launch {

            // The swap happens after a fixed one second, whether or not the first page has loaded.
            delay(1000)

            viewModel.run {

                mBinding.shimmerLayout.stopShimmer()
                mBinding.shimmerLayout.hideShimmer()

                mBinding.shimmerLayout.isVisible = false
                mBinding.emptyContainer.isVisible = false
                mBinding.itemList.isVisible = true

                // The symbol is read once when the coroutine starts, so a later coin change does
                // not rebuild this pager.
                val coinSymbol: String = CoinManager.getInstance().selectedCoin.currencySymbol

                // distinctUntilChanged drops an emission equal to the previous one. Because
                // submitData suspends, collectLatest cancels that work when a newer PagingData
                // arrives. The -1, -1 and "" arguments are passed through as given.
                createTransactionPager(
                    coinSymbol,
                    -1,
                    -1,
                    ""
                ).distinctUntilChanged().collectLatest { items ->
                    mainListAdapter.submitData(items)
                }
            }
        }


    }

    companion object {
        val TAG: String = CryptoHistoryFragment::class.java.simpleName
    }
}
