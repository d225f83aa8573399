/*
 * Shows a live list of trade fills for the current trade pair in a RecyclerView. The presenter is
 * created in onCreate and attached in onCreateView, while the list and adapter are built in
 * onViewCreated; showHistory and onEvent rely on that order. The fragment is registered on the
 * EventBus only between onResume and onPause, and onPause also empties the list. A TradePair event
 * clears the rows, stops the presenter's data source and reloads the history. showHistory appends
 * each new fill with a flag for the direction of its price.
 */
package app.exchange.myorders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseFragment;
import app.databinding.RecyclerBinding;
import dispatch3.IndexedRunnable;
import app.exchange.ui.TradeHistoryAdapter;
import app.exchange.view.TradeHistoryView;

import java.util.ArrayList;

import ralrevik.application.R;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.TradeHistory;
import ralrevik.application.ui.exchange.models.TradePair;
import ralrevik.application.ui.exchange.presenters.TradeHistoryPresenter;

public class TradeHistoryFragment extends BaseFragment implements TradeHistoryView {
    public TradeHistoryAdapter adapter;
    public RecyclerBinding binding;
    public TextView denominationText;
    /**
     * This list is shared with the adapter. It is changed only here, and the adapter is told of
     * each change.
     */
    public ArrayList<TradeHistory> history;
    public TradeHistoryPresenter<TradeHistoryFragment> presenter;
    public TextView tradeTitle;
    public TextView volumeText;

    /**
     * The headings take currency display names from the TradeManager's current pair. When no pair
     * is set, the labels keep their old text.
     */
    public final void refreshLabels() {
        TradePair currentTradePair = TradeManager.getInstance().getCurrentTradePair();
        if (currentTradePair != null) {
            this.tradeTitle.setText(getResources().getString(R.string.landing_trade_history_heading, new Object[]{currentTradePair.getTradeDenominationCurrencyDisplay()}));
            this.denominationText.setText(getResources().getString(R.string.trade_history_price, new Object[]{currentTradePair.getTradeDenominationCurrencyDisplay()}));
            this.volumeText.setText(getString(R.string.trade_history_amount, currentTradePair.getTradeVolumeCurrencyDisplay()));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new TradeHistoryPresenter<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The returned view becomes the fragment's view, and the presenter gets this view before
        // onViewCreated builds the list.
        this.binding = (RecyclerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.recycler, viewGroup, false, null);
        this.presenter.attachView(this);
        return this.binding.e;
    }

    @Override
    public final void onDestroy() {
        // The subscriptions are cleared and the data source is unsubscribed, so the presenter's
        // streams end with the fragment.
        if (this.presenter != null) {
            this.presenter.subscriptions.clear();
            this.presenter.dataSource.unsubscribe();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(@NonNull MessageEvent messageEvent) {
        // Only TradePair events are handled, and all other types are ignored.
        if (messageEvent.getType() == ApiEventType.TradePair.getValue()) {
            TradePair tradePair = (TradePair) messageEvent.getData();
            // Skips events that arrive while the fragment is detached or that carry no pair.
            if (getActivity() != null && isAdded() && tradePair != null) {
                if (this.adapter != null) {
                    this.history.clear();
                    this.adapter.notifyDataSetChanged();
                }
                TradeHistoryPresenter<TradeHistoryFragment> tradeHistoryPresenter = this.presenter;
                if (tradeHistoryPresenter != null) {
                    // The previous pair's data source is ended before loadHistory starts a new
                    // load into the cleared list.
                    tradeHistoryPresenter.dataSource.unsubscribe();
                    this.presenter.loadHistory();
                }
                refreshLabels();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ArrayList<TradeHistory> arrayList = this.history;
        // history and adapter are both set in onViewCreated, so a non-null list implies an
        // adapter.
        if (arrayList != null) {
            arrayList.clear();
            this.adapter.notifyDataSetChanged();
        }
        // A failure to unregister is logged rather than thrown out of onPause.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            logging.Logger2.logError(e, "TradeHistory", "onPause");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The isRegistered check keeps a repeated resume from registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            refreshLabels();
            // A runnable built with this fragment and index 25 runs 100 ms later, on a Handler
            // bound to the current thread's looper.
            new Handler().postDelayed(new IndexedRunnable(this, 25), 100);
        } catch (Exception e) {
            logging.Logger2.logError(e, "TradeHistory", "onResume");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.volumeText = (TextView) view.findViewById(R.id.volumeText);
        this.denominationText = (TextView) view.findViewById(R.id.denominationText);
        this.tradeTitle = (TextView) view.findViewById(R.id.tradeTitle);
        this.binding.recyclerView.setHasFixedSize(true);
        // The reversed layout with stack-from-end, together with the scroll to the last index in
        // showHistory, keeps the newest fill in view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.history = new ArrayList<>();
        this.adapter = new TradeHistoryAdapter(getActivity(), this.history);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    @Override
    public final synchronized void showHistory(TradeHistory tradeHistory) {
        double lastPrice;
        // Fills that arrive before the adapter is set, or that have no price, are dropped.
        if (this.binding.recyclerView.getAdapter() == null) {
            return;
        }
        if (tradeHistory.getFill_price() == null) {
            return;
        }
        // A fill with no quantity is also dropped, and a fill already in the list by equals is not
        // added again.
        if (tradeHistory.getFill_qty() != null) {
            if (!this.history.contains(tradeHistory)) {
                // With fewer than two rows, lastPrice is -1, so priceDown comes out false for any
                // price of -1 or more.
                if (this.history.size() > 1) {
                    ArrayList<TradeHistory> arrayList = this.history;
                    lastPrice = arrayList.get(arrayList.size() - 1).getFill_price().doubleValue();
                } else {
                    lastPrice = -1.0d;
                }
                // An unchanged price keeps the previous entry's direction.
                if (lastPrice == tradeHistory.getFill_price().doubleValue()) {
                    ArrayList<TradeHistory> arrayList2 = this.history;
                    tradeHistory.setPriceDown(arrayList2.get(arrayList2.size() - 1).isPriceDown());
                } else {
                    // For example, a last price of 10.0 and a new price of 9.5 give priceDown
                    // true, while a new price of 10.5 gives false.
                    tradeHistory.setPriceDown(tradeHistory.getFill_price().doubleValue() < lastPrice);
                }
                this.history.add(tradeHistory);
                // Only the new row is announced to the adapter, and the list then scrolls to it.
                this.binding.recyclerView.getAdapter().notifyItemInserted(this.history.size() - 1);
                this.binding.recyclerView.scrollToPosition(this.history.size() - 1);
            }
        }
    }
}
