/*
 * Lets the user pick one currency from a list supplied by the caller and returns the pick as an
 * activity result. onCreate loads the coin catalogue and the intent extras into fields, and
 * onPostCreate, which runs after it, reads those fields to choose the toolbar text and search
 * hint, build the adapter, connect the search box and attach the list. Tapping an entry sets
 * RESULT_OK with the value under "selectedCurrency" and closes the screen, while the clear button
 * goes back.
 */
package ralrevik.application.ui.main.ui.instant.selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.base.BaseActivity

import app.databinding.SearchListBinding

import logging.Logger

import app.ui.adapter.AdapterRefreshObserver
import app.ui.adapter.ResultCallback

import search.CurrencySearchWatcher

import coins.ui.CoinSelectorAdapter

import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin

class SelectCurrencyActivity : BaseActivity() {

    /**
     * Assigned in onCreate and first read in onPostCreate, so it is initialised before use.
     */
    lateinit var binding: SearchListBinding

    /**
     * The caller's current choice, or null when no extra was sent; it is handed to the adapter.
     */
    var selectedCurrency: String? = null

    lateinit var currencyList: List<String>

    /**
     * Keyed by currency symbol; if two coins share a symbol, associateBy keeps the later one.
     */
    lateinit var coinsByCurrencySymbol: Map<String, Coin>


    /**
     * The value "tradeCurrency" gives the coin-selection toolbar, and any other value gives the
     * quote-currency toolbar.
     */
    lateinit var currencyType: String

    /**
     * Only its equality with "buy" matters: "buy" or a missing extra gives "Buy" in the hint, and
     * any other value gives "Sell".
     */
    lateinit var tradeType: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        binding = DataBindingUtil.setContentView(this, R.layout.search_list)

        // A missing coin list is logged and leaves an empty map, so the screen still opens.
        coinsByCurrencySymbol =
            CoinManager.getInstance().coinList?.coinArrayList?.associateBy { it.currencySymbol }
                ?: mapOf<String, Coin>().also {
                    Logger.e(
                        "SelectCurrencyActivity",
                        "onCreate",
                        "Can't obtain a coin list!"
                    )
                }

        // A missing extra is logged and gives an empty list rather than a crash.
        currencyList = intent.getStringArrayExtra(INTENT_EXTRA_CURRENCIES)?.toList()
            ?: listOf<String>().also {
                Logger.e("SelectCurrencyActivity", "onCreate", "Can't obtain a currency list!")
            }

        currencyType =
            intent.getStringExtra(INTENT_EXTRA_TRADE_QUOTE_CURRENCY_TYPE) ?: DEFAULT_CURRENCY_TYPE
        selectedCurrency = intent.getStringExtra(INTENT_EXTRA_SELECTED_CURRENCY)
        tradeType = intent.getStringExtra(INTENT_EXTRA_TRADE_CURRENCY_TYPE) ?: DEFAULT_TRADE_TYPE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.clearButton.setOnClickListener { onBackPressed() }

        if (currencyType == DEFAULT_CURRENCY_TYPE) {
            binding.toolbarInclude.setIconRes(
                R.drawable.ic_down_carrot_search_list
            )
            val title = getString(R.string.coin_selection_title)
            binding.toolbarInclude.setTitleText(title)
            val subTitle = getString(R.string.trade_coin_to_subtitle_title)
            binding.toolbarInclude.setSubtitleText(subTitle)
            // For example, tradeType "sell" gives the hint "Search Coin to Sell".
            binding.searchInput.hint = "Search Coin to ${if (tradeType == DEFAULT_TRADE_TYPE) "Buy" else "Sell"}"
        } else {
            binding.toolbarInclude.setIconRes(R.drawable.ic_down_carrot_search_list)
            val title = getString(R.string.select_currency_title)
            binding.toolbarInclude.setTitleText(title)
            val subTitle = getString(R.string.select_currency_subtitle_title)
            binding.toolbarInclude.setSubtitleText(subTitle)
            binding.searchInput.hint = "Search Quote Currency"
        }

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // The adapter gets both the symbol-to-coin map and the current selection.
        val adapter = CoinSelectorAdapter(coinsByCurrencySymbol, selectedCurrency)
        adapter.updateList(currencyList, false)
        // The chosen value is returned under "selectedCurrency", the same string as
        // INTENT_EXTRA_SELECTED_CURRENCY, so the caller uses one key in both directions.
        adapter.selectedCurrency = ResultCallback {
            this@SelectCurrencyActivity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("selectedCurrency", it)
                }
            )
            this@SelectCurrencyActivity.finish()
        }

        // Connects the search box to a filter object built from this same adapter.
        binding.searchInput.addTextChangedListener(
            CurrencySearchWatcher(
                adapter.ListFilter()
            )
        )

        // Lets the list fall back to an empty view when it has nothing to show
        adapter.registerAdapterDataObserver(
            AdapterRefreshObserver(
                adapter,
                binding.list
            ) {
                binding.noSearchLayout
            }
        )

        // The adapter is attached last, after its callback and observer are in place.
        binding.list.adapter = adapter
    }

    companion object {
        const val DEFAULT_INDEX = 0

        const val INTENT_EXTRA_CURRENCIES = "currencies"
        const val INTENT_EXTRA_SELECTED_CURRENCY = "selectedCurrency"
        const val INTENT_EXTRA_TRADE_QUOTE_CURRENCY_TYPE = "key_trade_quote_currency_type"
        const val INTENT_EXTRA_TRADE_CURRENCY_TYPE = "key_trade_type"
        const val DEFAULT_TRADE_TYPE: String = "buy"
        const val DEFAULT_CURRENCY_TYPE: String = "tradeCurrency"
    }
}
