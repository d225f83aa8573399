/*
 * Lets the user pick an instant trading pair from a list supplied by the caller and returns the
 * pick as an activity result. onCreate reads the pair list and current pair from the intent, and
 * onPostCreate sets up the empty-state header, the adapter, the search filter and the result
 * callback. The choice is returned with RESULT_OK under "selectedPair".
 */
package ralrevik.application.ui.main.ui.instant.selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.base.BaseActivity

import app.databinding.SearchContentBinding

import logging.Logger

import app.ui.adapter.AdapterRefreshObserver
import app.ui.adapter.ResultCallback

import search.CurrencySearchWatcher

import coins.ui.CurrencyAdapter

import ralrevik.application.R

class SelectInstantPairActivity : BaseActivity() {
    lateinit var binding: SearchContentBinding

    /**
     * Null when the caller sent no current pair.
     */
    var selectedPair: String? = null

    lateinit var instantPairList: List<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.search_content)

        // A missing extra is logged and gives an empty list.
        instantPairList = intent.getStringArrayExtra(INTENT_EXTRA_INSTANT_PAIR_LIST)?.toList()
            ?: listOf<String>().also {
                Logger.e("SelectInstantPairActivity", "onCreate", "Can't obtain instant pair list!")
            }

        selectedPair = intent.getStringExtra(INTENT_EXTRA_SELECTED_INSTANT_PAIR)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.clearButton.setOnClickListener { onBackPressed() }
        // The header text is set on noSearchLayout, the same view the observer below falls back to
        // when the list is empty.
        binding.noSearchLayout.setIconRes(R.drawable.ic_down_carrot_search_list)
        binding.noSearchLayout.setTitleText(getString(R.string.instant_pair_title))
        binding.noSearchLayout.setSubtitleText(getString(R.string.instant_pair_subtitle))
        binding.resultsList.layoutManager = LinearLayoutManager(binding.resultsList.context)
        val adapter =
            CurrencyAdapter(selectedPair)
        adapter.updateList(instantPairList, false)
        // The result key "selectedPair" differs from INTENT_EXTRA_SELECTED_INSTANT_PAIR
        // ("selected_pair"), so callers must read the result under "selectedPair".
        adapter.clickListener = ResultCallback {
            this@SelectInstantPairActivity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("selectedPair", it)
                }
            )
            this@SelectInstantPairActivity.finish()
        }

        binding.searchInput.addTextChangedListener(
            CurrencySearchWatcher(
                adapter.ListFilter()
            )
        )

        // Lets the list fall back to an empty view when it has nothing to show
        adapter.registerAdapterDataObserver(
            AdapterRefreshObserver(
                adapter,
                binding.resultsList
            ) {
                binding.noSearchLayout
            }
        )
        // The adapter is attached only after its callback, filter and observer are wired.
        binding.resultsList.adapter = adapter
    }

    companion object {
        const val DEFAULT_INDEX = 0

        const val INTENT_EXTRA_INSTANT_PAIR_LIST = "instant_pairs"
        const val INTENT_EXTRA_SELECTED_INSTANT_PAIR = "selected_pair"
    }
}
