/*
 * Shows a list of coins in a RecyclerView, with each row bound from the coin's trending data and
 * its favourite state. The constructor stores the caller's list and calls refreshList, which links
 * each coin to the trending entry with the same currency code and then reorders the list. It
 * reorders only while the "AlreadySorted" preference is false, using the mode stored in
 * "prefCoinsSortingChoice". onBindViewHolder reads the ordered coinList, plus the favourite
 * symbols that refreshList cached, and sends row taps to the listener.
 */
package app.exchange.coinlist

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.IconLabelBinding
import app.databinding.ImageRowBinding
import app.prefs.PreferenceStore
import com.bumptech.glide.Glide
import app.ui.holders.BindingViewHolder
import formatting.NumberFormatter
import text.StringUtils
import ralrevik.application.R
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.C40Encoder
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.exchange.models.TrendingCoin
import java.math.BigDecimal
import kotlin.math.abs

class CoinListAdapter(coinList: ArrayList<Coin>, fireBaseCoinList: ArrayList<TrendingCoin>)
    : RecyclerView.Adapter<BindingViewHolder>() {

    class CoinViewHolder(itemView: View) : BindingViewHolder(itemView)

    /**
     * Receives row taps from onBindViewHolder; the listener must be assigned before the first tap,
     * since it is lateinit.
     */
    interface CoinActionListener {
        fun onCoinClicked(coin: Coin)
        fun onFavouriteClicked(coin: Coin)
        fun onExpressClicked(coin: Coin)
    }

    private var coinList: MutableList<Coin>
    private val fbCoinList: List<TrendingCoin> = fireBaseCoinList
    private val viewType: Int = 2

    /**
     * In mode 1, zeroBalanceCoins ends up holding the coins that have a positive balance, and
     * nonZeroCoins holds the rest; the other modes use only nonZeroCoins.
     */
    private var nonZeroCoins: ArrayList<Coin> = ArrayList()
    private var zeroBalanceCoins: ArrayList<Coin> = ArrayList()
    private val zeroValue = BigDecimal(0.0)
    lateinit var listener: CoinActionListener
    /**
     * Cached by refreshList and read both by the mode 3 sort and by the star icon in
     * onBindViewHolder.
     */
    private var favouriteItems: List<String> = listOf()

    /**
     * Works out a holding's value as the display balance times the trending rate, or times 1 when
     * there is no rate: for example, a balance of 2 at rate 3.5 gives 7.0. A missing balance, or
     * any thrown error, yields zero, so mode 1 can always compare two coins.
     */
    private fun computeBalanceValue(o: Coin): BigDecimal {
        return try {
            val balanceObject = BalanceManager.getInstance().getBalance(o.currencySymbol)
            balanceObject?.let {
                val balance = NumberFormatter.convertMonetaryToVolumeForDisplay(it.balance,
                    o.totalDecimalPlaces, o.selectorBalanceDecimalPlaces)
                val rate = o.trendingCoin?.rate
                val usdtRate = if (rate != null) { BigDecimal(rate.toString()) } else { BigDecimal.valueOf(1) }
                balance * usdtRate
            }
                ?: BigDecimal.valueOf(0.0)
        } catch (e: Throwable)
        {
            BigDecimal.valueOf(0.0)
        }
    }

    lateinit var mContext: FragmentActivity

    init {
        // Must be assigned before refreshList, which copies from coinList.
        this.coinList = coinList
        refreshList()
    }

    /** Replaces the list the adapter shows; refreshList then regroups it. */
    fun setCoins(coins: MutableList<Coin>) {
        // Only swaps the reference; it neither reorders nor notifies the RecyclerView.
        coinList = coins
    }

    fun refreshList() {
        nonZeroCoins.clear()
        zeroBalanceCoins.clear()
        favouriteItems = C40Encoder.getInstance().favoriteCoins

        // Works on a copy, so clearing coinList at the end does not lose the coins.
        nonZeroCoins.addAll(coinList.toList())
        for (coin in nonZeroCoins) {
            // Takes the first trending entry whose currency code matches; a coin with no match
            // keeps whatever trendingCoin it already had.
            for (fbCoin in fbCoinList) {
                if (coin.currencySymbol == fbCoin.currencyCode) {
                    coin.trendingCoin = fbCoin
                    break
                }
            }
        }

        // Once any branch stores "AlreadySorted" as true, later calls only relink trending data
        // and leave the order as it is.
        if (!PreferenceStore.getBoolean("AlreadySorted")){
            // Falls back to mode 2 when no choice is stored; a value outside 1 to 8 sorts nothing,
            // but coinList is still rebuilt.
            when(PreferenceStore.getIntWithDefault(2, "prefCoinsSortingChoice")){
                1 -> {
                    // Any positive balance, pending trade balance or lending balance moves the
                    // coin into zeroBalanceCoins, which is then placed first.
                    nonZeroCoins.forEach { coin -> // find non zero coins from all
                        if ((BalanceManager.getInstance().getBalance(coin.currencySymbol)?.balance ?: zeroValue) > zeroValue
                            || (BalanceManager.getInstance().getBalance(coin.currencySymbol)?.pendingTradeBalance ?: zeroValue) > zeroValue
                            || (BalanceManager.getInstance().getBalance(coin.currencySymbol)?.lendingBalance ?: zeroValue) > zeroValue) {
                            zeroBalanceCoins.add(coin)
                        }
                    }
                    nonZeroCoins.removeAll(zeroBalanceCoins)

                    // largest holding value first
                    zeroBalanceCoins = zeroBalanceCoins.sortedWith(Comparator { o1, o2 ->
                        compareValues(computeBalanceValue(o2), computeBalanceValue(o1))
                    }).toCollection(ArrayList())
                    PreferenceStore.putBoolean("AlreadySorted", true)
                }
                2 -> {
                    // Modes 2, 3, 4, 5, 7 and 8 only sort when the first coin found a trending
                    // match, and they set "AlreadySorted" only in that case.
                    if (nonZeroCoins.size > 0 && nonZeroCoins[0].trendingCoin != null) {
                        // Orders by ascending sequence, with a null sequence treated as 0.
                        nonZeroCoins = nonZeroCoins.sortedBy { it.trendingCoin.sequence ?: 0 }.toCollection(ArrayList())
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
                3 -> {
                    if (nonZeroCoins.size > 0 && nonZeroCoins[0].trendingCoin != null) {
                        // favourites first, then new coins, then coins with a message, then by trade value
                        nonZeroCoins = nonZeroCoins.sortedWith(
                            compareByDescending<Coin> { favouriteItems.contains(it.currencySymbol) }
                                .thenByDescending { it.trendingCoin?.isNew == true }
                                .thenByDescending { !it.trendingCoin?.messageText.isNullOrEmpty() }
                                .thenByDescending { it.trendingCoin?.tradeValue ?: 0.0 }
                        ).toCollection(ArrayList())
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
                4 -> {
                    if (nonZeroCoins.size > 0 && nonZeroCoins[0].trendingCoin != null) {
                        // A true "VOLUME" flag sorts by trade value from low to high, and
                        // otherwise from high to low. The "PRICE" and "24PERCENT" flags below work
                        // the same way.
                        if (PreferenceStore.getBoolean("VOLUME")) {
                            nonZeroCoins = nonZeroCoins.sortedBy { it.trendingCoin?.tradeValue ?: 0.0 }.toCollection(ArrayList())
                        } else {
                            nonZeroCoins = nonZeroCoins.sortedByDescending { it.trendingCoin?.tradeValue ?: 0.0 }.toCollection(ArrayList())
                        }
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
                5 -> {
                    if (nonZeroCoins.size > 0 && nonZeroCoins[0].trendingCoin != null) {
                        // Mode 5 always sorts by percentage change from high to low, with no
                        // direction flag.
                        nonZeroCoins = nonZeroCoins.sortedByDescending { it.trendingCoin?.percentDiff ?: 0.0 }.toCollection(ArrayList())
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
                6 -> {
                    // Sorts by full name, so unlike the other modes it does not need trending
                    // data.
                    if (nonZeroCoins.size > 0) {
                        if (PreferenceStore.getBoolean("COINS")) {
                            nonZeroCoins = nonZeroCoins.sortedBy { it.fullName }.toCollection(ArrayList())
                        } else {
                            nonZeroCoins = nonZeroCoins.sortedByDescending { it.fullName }.toCollection(ArrayList())
                        }
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
                7 -> {
                    if (nonZeroCoins.size > 0 && nonZeroCoins[0].trendingCoin != null) {
                        if (PreferenceStore.getBoolean("PRICE")) {
                            nonZeroCoins = nonZeroCoins.sortedBy { it.trendingCoin?.rate ?: 0.0 }.toCollection(ArrayList())
                        } else {
                            nonZeroCoins = nonZeroCoins.sortedByDescending { it.trendingCoin?.rate ?: 0.0 }.toCollection(ArrayList())
                        }
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
                8 -> {
                    if (nonZeroCoins.size > 0 && nonZeroCoins[0].trendingCoin != null) {
                        if (PreferenceStore.getBoolean("24PERCENT")) {
                            nonZeroCoins = nonZeroCoins.sortedBy { it.trendingCoin?.percentDiff ?: 0.0 }.toCollection(ArrayList())
                        } else {
                            nonZeroCoins =
                                nonZeroCoins.sortedByDescending { it.trendingCoin?.percentDiff ?: 0.0 }
                                    .toCollection(ArrayList())
                        }
                        PreferenceStore.putBoolean("AlreadySorted", true)
                    }
                }
            }

            coinList.clear()
            // Writes the result back into the same list object the caller passed in, with the
            // holdings group before the rest.
            coinList.addAll(zeroBalanceCoins)
            coinList.addAll(nonZeroCoins)
        }
    }

    override fun getItemCount(): Int {
        return coinList.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        mContext = holder.itemView.context as FragmentActivity
        val binding = holder.binding as IconLabelBinding
        val item = coinList[position]

        // Alternates row colours: even positions such as 0 use the background colour, and odd
        // positions use white.
        if (position % 2 == 1){
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            val bgColor = ResourcesCompat.getColor(mContext.resources, R.color.background, null)
            holder.itemView.setBackgroundColor(bgColor)
        }

        Glide.with(mContext).load(item.iconSelectorNormal)
            .fitCenter()
            .into(binding.iconOne)
            .waitForLayout()

        binding.labelTwo.text = item.fullName.trim()
        binding.labelFour.text = item.currencySymbol.trim()

        // A coin without trending data goes to the run block, which hides every label that depends
        // on that data.
        item.trendingCoin?.let { value ->
            val amount = BigDecimal(value.rate.toString()).toPlainString()

            // The rate is compared by its plain-string form, so a rate of 0.0 gives "0.0" and
            // hides the price, while 1.5 gives "1.5" and shows it.
            when (amount) {
                "0.0000000", "0", "0.0", "0.00", "0.000", "0.00000", "0.000000", "0.0000" -> binding.labelThree.visibility =
                    View.GONE
                else -> {
                    binding.labelThree.visibility = View.VISIBLE
                    binding.labelThree.text = amount
                }
            }
            // A null result from formatNumber hides the volume label instead of showing an empty
            // value.
            val volume = NumberFormatter.formatNumber(value.tradeValue?.toString(), 2, true)
            if (volume != null) {
                binding.labelFive.visibility = View.VISIBLE
                binding.labelFive.text = "$volume ${CoinManager.getInstance().fiatCurrencySymbol}"
            } else
                binding.labelFive.visibility = View.GONE

            // A percent of -2.5 shows as 2.5 in red with a down triangle, a positive value shows
            // green with an up triangle, and exactly zero uses orange with the scissor drawable.
            val percent = value.percentDiff!!
            binding.labelOne.text = mContext.getString(R.string.coin_percent_change, abs(percent))
            binding.labelOne.setTextColor(
                ContextCompat.getColor(
                    mContext, when{
                        percent > 0.0 -> R.color.green
                        percent < 0.0 -> R.color.red
                        else -> R.color.color_orange
                    }))

            binding.labelOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                when {
                    percent > 0.0 -> R.drawable.ic_triangle_up
                    percent < 0.0 -> R.drawable.ic_triangle_down
                    else -> R.drawable.ic_scissor
                }, 0, 0, 0)
            binding.labelOne.visibility = View.VISIBLE

            // Every visibility is set in both branches, because recycled views may still hold the
            // state of a previous row.
            binding.labelSix.text = value.messageText
            if (StringUtils.isNullOrEmpty(value.messageText))
                binding.labelSix.visibility = View.GONE
            else
                binding.labelSix.visibility = View.VISIBLE

            if (value.isNew)
                binding.labelSeven.visibility = View.VISIBLE
            else
                binding.labelSeven.visibility = View.GONE
        } ?: run {
            binding.labelThree.visibility = View.GONE
            binding.labelFive.visibility = View.GONE
            binding.labelOne.visibility = View.GONE
            binding.labelSix.visibility = View.GONE
            binding.labelSeven.visibility = View.GONE
        }

        // INVISIBLE keeps the express icons' space in the layout, so rows without express stay
        // aligned.
        if (item.isExpressListing) {
            binding.iconTwo.visibility = View.VISIBLE
            binding.iconFour.visibility = View.VISIBLE
        } else {
            binding.iconTwo.visibility = View.INVISIBLE
            binding.iconFour.visibility = View.INVISIBLE
        }

        // The handlers capture the item bound to this row; rebinding the view replaces them.
        holder.itemView.setOnClickListener {
            listener.onCoinClicked(item)
        }

        binding.iconThree.setOnClickListener {
            listener.onFavouriteClicked(item)
        }

        binding.iconTwo.setOnClickListener {
            listener.onExpressClicked(item)
        }

        // Depends on favouriteItems from the last refreshList, so a favourite change only appears
        // after another refresh and rebind.
        if (favouriteItems.contains(item.currencySymbol))
            Glide.with(mContext).load(R.drawable.ic_star_yellow).fitCenter().into(binding.iconThree).waitForLayout()
        else
            Glide.with(mContext).load(R.drawable.ic_star_inactive).fitCenter().into(binding.iconThree).waitForLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Each row inflates trending_coin_item without attaching it to the parent; the parent
        // RecyclerView adds the view itself.
        return CoinViewHolder(ImageRowBinding(LayoutInflater.from(parent.context).inflate(R.layout.trending_coin_item, parent, false), null).root)
    }

}
