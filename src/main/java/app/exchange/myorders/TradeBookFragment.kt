/*
 * Shows a live order book for the current trade pair as two RecyclerViews, along with the spread
 * between them. startOrderBook subscribes the presenter's bid and ask sources. Each source is
 * either a socket client or a Firebase query. Snapshots come in through showSellTrades for the bid
 * list and showBuyTrades for the ask list, which refill the lists and recompute the spread.
 * EventBus events are handled only between onStart and onStop. They restart the book when the pair
 * changes, and switch the spread between the pair's currency and the mother currency using the
 * last rate received.
 */
package app.exchange.myorders

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.currency.AppCurrency
import app.exchange.ui.TradeBookAdapter
import app.exchange.view.TradeBookView
import app.exchange.view.TradeTickerView
import logging.ErrorReporter
import app.trade.socket.TradeSocketClient
import app.auth2.FirebaseStore
import app.ui.RecyclerTouchHandler
import app.ui.base.ListenerFragment
import formatting.NumberFormatter
import text.StringUtils
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import ralrevik.application.R
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradeBook
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.ui.exchange.presenters.AskBookObserver
import ralrevik.application.ui.exchange.presenters.BidBookObserver
import ralrevik.application.ui.exchange.presenters.BookPresenter

/**
 * Implements TradeBookView for BookPresenter, and is itself the row-click listener for both
 * adapters.
 */
class TradeBookFragment : ListenerFragment(), TradeBookView, TradeBookAdapter.OnTradeBookClickListener {

    /**
     * Created in onCreate, attached to this view in onStart and detached in onStop. Holds the
     * sources, disposables, paths and pair that the book subscription uses.
     */
    lateinit var presenter: BookPresenter<TradeBookFragment>

    lateinit var bidView: RecyclerView
    lateinit var askView: RecyclerView
    lateinit var spreadLabel: TextView
    lateinit var priceLabel: TextView
    lateinit var sizeLabel: TextView
    lateinit var volumeLabel: TextView
    lateinit var emptyBids: TextView
    lateinit var emptyAsks: TextView
    /**
     * Set true on any scroll state change of the bid list. Once true, new bid snapshots no longer
     * jump to the first row.
     */
    var bidsScrolledAway: Boolean = false

    /**
     * The last computed spread as a plain decimal string. It is emptied on a pair change, so
     * showSpread prints "--" until fresh data arrives.
     */
    var spread: String? = null
    /**
     * Set by the ask list's scroll listener, and true when the last ask row is not visible.
     * showBuyTrades scrolls to the last row only while this is false.
     */
    var atBottom: Boolean = false
    /**
     * The latest rate from a MotherCurrencyRate event, used only to convert the spread in mode 1.
     * It stays null until such an event arrives.
     */
    var motherRate: BigDecimal? = null
    /** Told when a trade-book row is tapped while trading is not allowed. */
    var restrictionHandler: RestrictionHandler? = null

    fun interface RestrictionHandler { fun onRestricted() }
    /**
     * Also set from MotherCurrencySelection events. A value of 2 is put back to 0 by updateSpread
     * once a spread exists.
     */
    var mode: Int=0   // 0 = trade pair currency, 1 = mother currency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BookPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exchange_book, container, false)
    }

    override fun onViewCreated(_view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(_view, savedInstanceState)
        emptyBids = _view.findViewById<View>(R.id.txt_book_bid_empty) as TextView
        emptyAsks = _view.findViewById<View>(R.id.txt_book_ask_empty) as TextView
        volumeLabel = _view.findViewById<View>(R.id.book_label_volume) as TextView
        sizeLabel = _view.findViewById<View>(R.id.book_label_size) as TextView
        priceLabel = _view.findViewById<View>(R.id.txt_book_label_price) as TextView
        bidView = _view.findViewById<View>(R.id.book_view_bid) as RecyclerView
        spreadLabel = _view.findViewById<View>(R.id.book_spread) as TextView
        askView = _view.findViewById<View>(R.id.book_view_ask) as RecyclerView

        bidView.setHasFixedSize(true)
        bidView.layoutManager = LinearLayoutManager(activity)

        val lm = LinearLayoutManager(activity)
        // Asks stack from the end, so a short list sits against the bottom edge, and its last row
        // is where showBuyTrades scrolls.
        lm.stackFromEnd = true
        askView.layoutManager = lm
        askView.setHasFixedSize(true)

        // Both adapters start empty and are refilled through their tradeBooks lists whenever a
        // snapshot arrives.
        val bidBooks = ArrayList<TradeBook>()
        val askBooks = ArrayList<TradeBook>()
        bidView.adapter = TradeBookAdapter(requireActivity(), bidBooks, true, this)
        askView.adapter = TradeBookAdapter(requireActivity(), askBooks, false, this)

        askView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = askView.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    // If the last visible row is the last ask, atBottom becomes false, and the
                    // next ask snapshot scrolls to the end again. Any other position sets it true
                    // and stops that auto-scroll.
                    if (it.findLastVisibleItemPosition() == askBooks.size - 1) {
                        atBottom = false
                    } else {
                        atBottom = true
                    }
                }
            }
        })
        askView.addOnItemTouchListener(RecyclerTouchHandler(listener2, askView, RecyclerListener(this)))

        bidView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = bidView.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    bidsScrolledAway = true
                }
            }
        })
    }

    /**
     * Handles pair changes, mother-currency selection and mother-currency rate updates. Any other
     * event type is ignored.
     */
    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        if (messageEvent.type === ApiEventType.TradePair.value) {
            val tp = messageEvent.data as TradePair?
            if (tp != null) {
                // Returns before touching any view or adapter when the fragment is not attached.
                if (activity == null) return
                if (!isAdded) return
                // Clears the old spread and both lists first, so no stale rows or spread are shown
                // while the new pair's book loads.
                spread=""
                if (askView.adapter != null) (askView.adapter as TradeBookAdapter).tradeBooks.clear()
                if (askView.adapter != null) (askView.adapter as TradeBookAdapter).notifyDataSetChanged()
                if (bidView.adapter != null) (bidView.adapter as TradeBookAdapter).tradeBooks.clear()
                if (bidView.adapter != null) (bidView.adapter as TradeBookAdapter).notifyDataSetChanged()

                //reset spread mode
                mode=0
                // Clearing the pair and unsubscribing both sources before startOrderBook stops the
                // old pair's streams from feeding the new book. A failure here is reported, and
                // the restart still happens.
                presenter.tradePair = null
                try {
                    if (presenter.bidSource != null) presenter.bidSource.unsubscribe()
                    if (presenter.askSource != null) presenter.askSource.unsubscribe()
                } catch (e: Exception) {
                    ErrorReporter.logException(e, "BookPresenter", "stopBookListener")
                }

                startOrderBook()
                updateLabels()
            }
        } else if (messageEvent.type === ApiEventType.MotherCurrencySelection.value) {
            // The event data must be an Int, or the cast throws. A stored spread is redrawn in the
            // newly chosen currency straight away. Nothing is redrawn if no spread has been
            // computed yet.
            mode=messageEvent.data as Int
            if(!StringUtils.isEmpty(spread)) showSpread(spread!!)
        } else if (messageEvent.type === ApiEventType.MotherCurrencyRate.value) {
            // Only stored here. The label uses the new rate at the next showSpread call.
            val tempMotherRate = messageEvent.data as BigDecimal

            motherRate=tempMotherRate
        }
    }

    /**
     * Runs on every resume, refreshing the column headers and subscribing the book for the current
     * pair again.
     */
    override fun onResume() {
        super.onResume()
        updateLabels()
        startOrderBook()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // The isRegistered check avoids EventBus's exception on double registration. onStop
        // unregisters, so events reach this fragment only while it is started.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing when no pair is selected, which leaves the previous headers in place.
     */
    fun updateLabels() {
        val currentTradePair = TradeManager.getInstance().currentTradePair
        if (currentTradePair != null) {
            priceLabel.text = resources.getString(R.string.label_book_price, currentTradePair.tradeDenominationCurrencyDisplay)
            sizeLabel.text = resources.getString(R.string.label_book_size, currentTradePair.tradeDenominationCurrencyDisplay)
            volumeLabel.text = getString(R.string.label_book_volume, currentTradePair.tradeVolumeCurrencyDisplay)
        }
    }

    /**
     * With no current pair, this only clears presenter.tradePair. Subscription happens only when
     * the pair has both a Firebase segment and an order book URL.
     */
    fun startOrderBook() {
        if (presenter == null) {
            presenter = BookPresenter()
            presenter.attachView(this)
        }
        val currentTradePair = TradeManager.getInstance().currentTradePair
        presenter.tradePair = currentTradePair
        if (currentTradePair == null) return

        if (!StringUtils.isEmpty(currentTradePair.firebaseUrlSegment) && !StringUtils.isEmpty(currentTradePair.deepStreamOrderBookUrl)) {
            // For example, a pair named "X" with segment " s " gives the socket request
            // {"request":"exchange/X"} and the trimmed Firebase prefix "trade/s/book/".
            val request = JsonObject()
            request.addProperty("request", "exchange/" + currentTradePair.tradePairName)
            presenter.rateText = "trade/" + (currentTradePair.firebaseUrlSegment)!!.trim { it <= ' ' } + "/book/"
            presenter.tradeTypeName = presenter.gson2.toJson(request)

            // Resets TradeManager's shared maxAmount to 0 before the new book's rows arrive.
            TradeManager.getInstance().maxAmount = 0L
            val stream1 = presenter.bidSource
            // A TradeSocketClient source is subscribed with the JSON request. Any other source
            // gets a Firebase query on the bids path, limited to the last orderBookSize entries,
            // and this throws if orderBookSize is null.
            val bidStream = (if (stream1 is TradeSocketClient) {
                stream1.subscribe(presenter.tradeTypeName)
            } else {
                FirebaseStore.getInstance()
                stream1.subscribeFirebase(FirebaseStore.secondaryDatabase.child(presenter.rateText + "bids/").limitToLast(currentTradePair.orderBookSize!!.toInt()))
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // Work runs on the io scheduler and results are delivered on the main thread. The
            // observer is told whether its source is a socket, and it is kept in
            // presenter.disposables.
            val bidObserver = BidBookObserver(presenter, stream1 is TradeSocketClient)
            bidStream.subscribe(bidObserver)
            presenter.disposables.add(bidObserver)

            val stream2 = presenter.askSource
            // Same as the bid side, but uses the asks path.
            val askStream = (if (stream2 is TradeSocketClient) {
                stream2.subscribe(presenter.tradeTypeName)
            } else {
                FirebaseStore.getInstance()
                stream2.subscribeFirebase(FirebaseStore.secondaryDatabase.child(presenter.rateText + "asks/").limitToLast(currentTradePair.orderBookSize!!.toInt()))
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            val askObserver = AskBookObserver(presenter, (stream2 is TradeSocketClient))
            askStream.subscribe(askObserver)
            presenter.disposables.add(askObserver)
        }
    }

    /**
     * Fills the ask list. A null list empties it and shows the empty-asks label instead. Otherwise
     * the rows are copied in, the spread is recomputed, and the view scrolls to the last row
     * unless atBottom is set. The spread label is reset to "--" first and is refilled only when
     * both sides have rows.
     */
    @Synchronized
    override fun showBuyTrades(bookList: ArrayList<TradeBook>?) {
        if (activity == null) return
        spreadLabel.text = "--"
        if (bookList == null) {
            val adapter1 = (askView.adapter as TradeBookAdapter)
            adapter1.tradeBooks.clear()
            adapter1.notifyDataSetChanged()
            askView.visibility = View.GONE
            emptyAsks.visibility = View.VISIBLE
        } else {
            askView.visibility = View.VISIBLE
            emptyAsks.visibility = View.GONE
            // Reverses the caller's list itself, not a copy. For an input [a, b, c] the adapter
            // holds [c, b, a], so updateSpread reads a as the ask end.
            Collections.reverse(bookList)

            val adapter = (askView.adapter as TradeBookAdapter)
            adapter.tradeBooks.clear()
            adapter.tradeBooks.addAll(0, bookList)
            adapter.notifyDataSetChanged()
            updateSpread()
            if (!atBottom) askView.scrollToPosition(bookList.size - 1)
        }
    }

    /**
     * Fills the bid list the same way, but keeps the incoming order, so the first row is the one
     * updateSpread compares. The view jumps to row 0 until the user has scrolled the bid list.
     */
    @Synchronized
    override fun showSellTrades(bookList: ArrayList<TradeBook>?) {
        if (activity == null) return
        spreadLabel.text = "--"
        if (bookList == null) {
            val adapter1 = (bidView.adapter as TradeBookAdapter)
            adapter1.tradeBooks.clear()
            adapter1.notifyDataSetChanged()
            bidView.visibility = View.GONE
            emptyBids.visibility = View.VISIBLE

        } else {
            bidView.visibility = View.VISIBLE
            emptyBids.visibility = View.GONE
            val adapter = (bidView.adapter as TradeBookAdapter)
            adapter.tradeBooks.clear()
            adapter.tradeBooks.addAll(0, bookList)
            adapter.notifyDataSetChanged()
            if (!bidsScrolledAway) bidView.scrollToPosition(0)

            updateSpread()
        }
    }

    /**
     * Treats the text as a ticker message, and only when hosted by a CoinDetailActivity that has a
     * presenter. The text goes to onTickerMessage, the resulting ticker is shown if that presenter
     * has a view, and a TradeTickerChange event carries it to other subscribers. A null message
     * throws.
     */
    override fun showError(s: String?) {
        val fragmentActivity = activity
        if (fragmentActivity is CoinDetailActivity) {

            val mPresenter = fragmentActivity.presenter
            if (mPresenter != null) {

                mPresenter.onTickerMessage(s!!)
                val ticker = mPresenter.ticker

                if (mPresenter.isViewAttached) {
                    (mPresenter.view as TradeTickerView).showTicker(ticker)
                }

                val msgEvent = MessageEvent(ApiEventType.TradeTickerChange.value, ticker)
                EventBus.getDefault().post(msgEvent)

            }
        }

    }

    /**
     * The spread is the absolute difference between the last ask row and the first bid row, so it
     * does not matter which price is larger. For example, an ask of 101.5 and a bid of 100.0 give
     * "1.5". If either list is empty, or anything throws (such as a null price), the label shows
     * "--".
     */
    fun updateSpread() {
        try {
            val bids = (bidView.adapter as TradeBookAdapter).tradeBooks
            val asks = (askView.adapter as TradeBookAdapter).tradeBooks

            if (bids == null || asks == null || bids.size <= 0 || asks.size <= 0) {
                spreadLabel.text = "--"
            } else {
                val topBid = bids[0]

                val spreadAbsoluteValue = asks[asks.size - 1].price!!.subtract(topBid.price).abs()
                spread = spreadAbsoluteValue.toPlainString()
                // Mode 2 is treated as mode 0 once a fresh spread exists.
                if(mode==2) mode=0

                showSpread(spread!!)
            }
        } catch (e: Exception) {
            spreadLabel.text = "--"
        }

    }

    /**
     * Mode 1 labels the spread with the app's chosen currency. Every other mode uses the pair's
     * denomination currency.
     */
    fun getSpreadCurrency(): String? {
        return if (mode == 1) AppCurrency.getCurrencyDisplay() else TradeManager.getInstance().currentTradePair.tradeDenominationCurrencyDisplay
    }

    /**
     * Shows "--" while no spread is stored. In mode 1 the passed value is converted with
     * motherRate and formatted to the trade wall strength's decimal places. Otherwise the stored
     * spread is formatted to the pair's denomination decimal places.
     */
    @Synchronized
    fun showSpread(spread: String) {
        if (!StringUtils.isEmpty(this.spread)) {
            if (mode == 1) {
                val currentDecimalPlaces = TradeManager.getInstance().getTradeWallStrength()
                val spreadInMother = NumberFormatter.convertWithRate(spread, motherRate, TradeManager.getInstance().getTradeWallStrength()).toString()
                val reformattedSpread = NumberFormatter.formatDecimal(spreadInMother, currentDecimalPlaces, false)
                // The format gives a label such as " 1.50 X", with a leading space and the
                // currency after the amount.
                spreadLabel.text = String.format(" %s %s", reformattedSpread, getSpreadCurrency())
            } else {
                val currencyDecimalPlaces = TradeManager.getInstance().currentTradePair.denominationCurrencyDisplayDecimalPlaces
                val reformattedSpread = NumberFormatter.formatDecimal(this.spread!!, currencyDecimalPlaces, false)
                spreadLabel.text = String.format(" %s %s", reformattedSpread, getSpreadCurrency())
            }
        } else {
            spreadLabel.text = "--"
        }

    }

}
