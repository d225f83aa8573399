/*
 * Presents a bottom sheet for picking trade pairs, which are tracked as "volume/denomination"
 * strings, from the trade manager's pair list. On view creation it preselects the pairs passed in,
 * builds the adapter, and wires select-all, the header buttons and search. Row checkbox changes
 * arrive in onCheckedChanged, which keeps selectedPairs and each pair's isSelected flag in step.
 * Whenever the code itself changes the select-all checkbox, its tag is set to SELECT first and
 * reset to DESELECT afterwards. Destroying the view clears every selection and posts an empty
 * "back" fragment result.
 */
package app.ui.pairselect

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FilterBaseBinding
import app.ui.clicklisteners.ClickHandler
import app.ui.clicklisteners.ClickRouter
import app.ui.clicklisteners.SwitchClickListener
import androidx.core.os.bundleOf
import co.belrabex.hyperkyc.ui.form.MultiCheckedChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.ErrorReporter
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair

/**
 * userPair holds preselected pairs in the same "volume/denomination" form that selectedPairs uses.
 */
class InstantPairSheet(private val userPair: List<String>) :
    BottomSheetDialogFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Selected pairs as "volume/denomination" strings; deduplication replaces this with a new list
     * object.
     */
    var selectedPairs = ArrayList<String>()
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException, and
     * clearSelection in onDestroyView relies on it being set.
     */
    lateinit var instantPairList: ArrayList<TradePair>
    /**
     * A search replaces the adapter's pairs list, so the row indexes in onCheckedChanged point
     * into the filtered list rather than instantPairList.
     */
    lateinit var PairAdapter: InstantPairAdapter
    private lateinit var mBinding: FilterBaseBinding
    /**
     * Coins keyed by currency symbol; the map is empty when no coin list is available, and a later
     * coin with the same symbol replaces an earlier one.
     */
    private var coinsBySymbol: Map<String, Coin>? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetCurrency
    }

    fun getBinding(): FilterBaseBinding {
        return mBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.filter_base, container, false)
        return getBinding().root
    }

    /**
     * Unchecks select-all under the SELECT tag, empties the selection, and unflags every pair in
     * the full list, notifying the adapter at each index with the item as payload.
     */
    fun clearSelection() {
        getBinding().selectAll.tag = SELECT
        getBinding().selectAll.isChecked = false
        getBinding().selectAll.tag = DESELECT
        selectedPairs.clear()
        for ((i, item) in instantPairList.withIndex()) {
            item.isSelected = false
            PairAdapter.notifyItemChanged(i, item)
        }
    }


    /**
     * The selection is cleared while the binding is still usable, and then an empty "back" result
     * is posted after super.
     */
    override fun onDestroyView() {
        clearSelection()
        super.onDestroyView()
        setFragmentResult("back", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instantPairList = TradeManager.getInstance().tradePairs
        getBinding().filterIcon.setOnClickListener(ClickRouter(this, 18))
        val list: ResponseCoinList? = CoinManager.getInstance().getCoinList()
        // A missing response or coin list is logged and leaves an empty map instead of null.
        coinsBySymbol =
            if ((list != null)
                && (list.coinArrayList != null)
            ) {
                list.coinArrayList.associateBy { it.currencySymbol }
            } else {
                ErrorReporter.logError(
                    "SelectInstantPairActivity",
                    "onViewCreated",
                    "Can't obtain a coin list!"
                )
                emptyMap()
            }
        // Preselection copies userPair and flags each pair whose string appears in it; for
        // example, "BTC/USDT" flags the pair with volume BTC and denomination USDT.
        if (userPair.isNotEmpty()) {
            selectedPairs.clear()
            for (item in userPair) {
                selectedPairs.add(item)
            }
            for (item in instantPairList) {
                val pairString = item.tradeVolumeCurrency + "/" + item.tradeDenominationCurrency
                if (selectedPairs.contains(pairString)) item.isSelected = true
            }
            // Select-all is checked only when the selection count equals the full pair count.
            if (selectedPairs.isNotEmpty() && (selectedPairs.size == instantPairList.size)) {
                getBinding().selectAll.tag = SELECT
                getBinding().selectAll.isChecked = true
                getBinding().selectAll.tag = DESELECT
            }
            // Buttons are updated only when preselection ran; with an empty userPair they keep
            // their layout state.
            updateConfirmButton()
        }

        // The adapter is created after preselection, so the first bind already shows the
        // isSelected flags.
        PairAdapter =
            InstantPairAdapter(
                instantPairList,
                this
            )
        val instantPairRecycler = getBinding().list
        with(instantPairRecycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = PairAdapter
        }

        // The tag is set to DESELECT before the listener is attached, so later taps by the user
        // reach it with that tag.
        getBinding().selectAll.tag = DESELECT
        getBinding().selectAll.setOnCheckedChangeListener(
            MultiCheckedChangeListener(
                this,
                3
            )
        )
        getBinding().includedHeader.secondButton.setOnClickListener(
            SwitchClickListener(this, 16)
        )
        getBinding().includedHeader.firstButton.setOnClickListener(
            ClickHandler(this, 15)
        )
        getBinding().searchInput.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // Each text change filters again from the full list, not from the previous result.
                search(query)
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    fun updateConfirmButton() {
        getBinding().includedHeader.apply {
            // Both header buttons are enabled only while at least one pair is selected.
            secondButton.isEnabled = selectedPairs.isNotEmpty()
            firstButton.isEnabled = selectedPairs.isNotEmpty()
        }
    }

    private fun search(query: String) {
        val filtered = ArrayList<TradePair>()
        // The match is a case-insensitive substring test on either currency; for example, "usd"
        // matches BTC/USDT.
        instantPairList.forEach { pair ->
            if (pair.tradeVolumeCurrency.lowercase()
                    .contains(query.lowercase()) ||
                pair.tradeDenominationCurrency.lowercase()
                    .contains(query.lowercase())
            ) {
                filtered.add(pair)
            }
        }

        // When nothing matches, the list and header are hidden and the no-results view is shown,
        // while the adapter keeps its previous pairs.
        if (filtered.isEmpty()) {
            getBinding().apply {
                container.isVisible = false
                includedHeader.root.isVisible = false
                list.isVisible = false
                noFilterLayout.setPrimaryValue("No results found for '$query'")
                noFilterLayout.setSecondaryValue("Try searching another pair")
                noFilterLayout.root.isVisible = true
            }

        } else {
            getBinding().apply {
                container.isVisible = true
                includedHeader.root.isVisible = true
                list.isVisible = true
                noFilterLayout.setPrimaryValue("No results found for '$query'")
                noFilterLayout.setSecondaryValue("Try searching another pair")
                noFilterLayout.root.isVisible = false
            }
            // Replacing the adapter's pairs shifts the row indexes seen by onCheckedChanged to the
            // filtered positions.
            PairAdapter.pairs = filtered
            PairAdapter.notifyDataSetChanged()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The row checkbox tag must hold its Int index into the adapter's current pairs; a null or
        // non-Int tag throws.
        val index = buttonView?.tag as Int
        if (isChecked) {
            selectedPairs.add(PairAdapter.pairs[index].tradeVolumeCurrency + "/" + PairAdapter.pairs[index].tradeDenominationCurrency)
            PairAdapter.pairs[index].isSelected = true
        } else {
            selectedPairs.remove(PairAdapter.pairs[index].tradeVolumeCurrency + "/" + PairAdapter.pairs[index].tradeDenominationCurrency)
            PairAdapter.pairs[index].isSelected = false
        }
        // Once there are at least two entries, duplicate strings are removed and selectedPairs is
        // replaced with the result.
        if ((selectedPairs.isNotEmpty()) and (selectedPairs.size > 1)) selectedPairs =
            selectedPairs.distinct() as ArrayList<String>


        // A partial selection unchecks select-all under the SELECT tag; an empty or full selection
        // leaves select-all as it is.
        if ((selectedPairs.isNotEmpty()) && selectedPairs.size < (instantPairList.size)) {
            getBinding().selectAll.tag = SELECT
            getBinding().selectAll.isChecked = false
            getBinding().selectAll.tag = DESELECT
        }

        updateConfirmButton()
    }

    companion object {
        /**
         * Tag values placed on select-all: SELECT while the code changes its checked state,
         * DESELECT otherwise.
         */
        private const val SELECT = 1
        private const val DESELECT = 8
    }


}
