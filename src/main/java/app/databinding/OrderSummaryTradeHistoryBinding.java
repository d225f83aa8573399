/*
 * Binding for an order summary row of one trade history entry. It maps 23 views, passes most of
 * them into OrderSummaryBinding6's fields, and keeps ten of them under names it writes to. Three
 * variables drive it: the order id, the trade and the amount. Each setter stores its value, sets
 * its own dirty bit and requests a rebind, and executeBindings then rewrites only the views whose
 * bits are set. The bit set by invalidateAll, which the constructor also calls, makes every group
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryTradeHistory;

public final class OrderSummaryTradeHistoryBinding extends OrderSummaryBinding6 {
    /**
     * Twelve ids fill slots 11 to 22. Slots 1 to 10 hold the views this class writes to, and slot
     * 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit layout: 0x01 is the order id, 0x10 the trade, 0x20 the amount and 0x40 all of them. The
     * field starts at -1, with every bit set, until the constructor's invalidateAll sets it to 64.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView tradeIdText;
    /**
     * The tagged views under this binding's names; each is the base's field for the same slot (the
     * generated constructor clears their tags in the base's field order, the order of the super call).
     */
    @NonNull
    public final AppCompatTextView amountCurrencyText, avgAmountCurrencyText, avgPriceCurrencyText,
            orderDateCurrencyText, orderPriceCurrencyText, orderIdText, orderMethodCurrencyText, fromCurrencyText, amountText;

    static {
        VIEW_IDS.put(2131364159, 11);
        VIEW_IDS.put(2131364147, 12);
        VIEW_IDS.put(2131364102, 13);
        VIEW_IDS.put(2131364113, 14);
        VIEW_IDS.put(2131364083, 15);
        VIEW_IDS.put(2131362685, 16);
        VIEW_IDS.put(2131364172, 17);
        VIEW_IDS.put(2131362530, 18);
        VIEW_IDS.put(2131364120, 19);
        VIEW_IDS.put(2131363644, 20);
        VIEW_IDS.put(2131364163, 21);
        VIEW_IDS.put(2131364078, 22);
    }

    public OrderSummaryTradeHistoryBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // A size of 23 covers slots 0 to 22.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, VIEW_IDS));
    }

    private OrderSummaryTradeHistoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The argument order of this super call decides which slot lands in which base field. Each
        // cast throws ClassCastException if a slot's view has a different type.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[18], (ImageView) objArr[16], (ConstraintLayout) objArr[20], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9],
                (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[22], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[13],
                (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[19], (AppCompatTextView) objArr[21],
                (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[17]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[18];
        ImageView imageView = (ImageView) objArr[16];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[20];
        AppCompatTextView amount = (AppCompatTextView) objArr[8];
        AppCompatTextView avgAmount = (AppCompatTextView) objArr[9];
        AppCompatTextView avgPriceLabel = (AppCompatTextView) objArr[10];
        AppCompatTextView balanceLabel = (AppCompatTextView) objArr[22];
        AppCompatTextView orderDate = (AppCompatTextView) objArr[7];
        AppCompatTextView orderPrice = (AppCompatTextView) objArr[6];
        AppCompatTextView feeLabel = (AppCompatTextView) objArr[15];
        AppCompatTextView feeText = (AppCompatTextView) objArr[2];
        AppCompatTextView orderMethod = (AppCompatTextView) objArr[4];
        AppCompatTextView orderPair = (AppCompatTextView) objArr[13];
        AppCompatTextView selectedRatio = (AppCompatTextView) objArr[5];
        AppCompatTextView selectedText = (AppCompatTextView) objArr[14];
        AppCompatTextView sideLabel = (AppCompatTextView) objArr[19];
        LinearLayoutCompat topLayout = (LinearLayoutCompat) objArr[0];
        topLayout.setTag(null);
        amountCurrencyText = dateLabel; // slot 8
        avgAmountCurrencyText = pairLabel; // slot 9
        avgPriceCurrencyText = this.sideLabel; // slot 10
        orderDateCurrencyText = quantityLabel; // slot 7
        orderPriceCurrencyText = amountLabel; // slot 6
        orderIdText = totalLabel; // slot 2
        orderMethodCurrencyText = statusLabel; // slot 4
        fromCurrencyText = timeLabel; // slot 5
        amountText = extraLabel; // slot 1
        tradeIdText = (AppCompatTextView) objArr[3];
        // The ten views that executeBindings writes to, including tradeIdText, have their tags
        // cleared after mapBindings has placed them.
        tradeIdText.setTag(null);
        amountCurrencyText.setTag(null);
        avgAmountCurrencyText.setTag(null);
        avgPriceCurrencyText.setTag(null);
        orderDateCurrencyText.setTag(null);
        orderPriceCurrencyText.setTag(null);
        orderIdText.setTag(null);
        orderMethodCurrencyText.setTag(null);
        fromCurrencyText.setTag(null);
        amountText.setTag(null);
        // Stores this binding on the root under a fixed key, so calling getTag with that key on
        // the view returns it.
        view.setTag(2131362219, this);
        // This call has to come last: it sets 64 and requests the first rebind, and
        // executeBindings reads the view fields assigned above.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of this pass sets a fresh bit that the next pass sees, rather than having it cleared by
        // this one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String orderId = this.mOrderId;
        OrderSummaryTradeHistory trade = this.mTrade;
        String amount = this.mAmount;
        // Each mask joins one setter bit with the 0x40 bit. For example, after setTrade alone the
        // flags are 0x10: 0x41 & 0x10 = 0, 0x50 & 0x10 = 0x10 and 0x60 & 0x10 = 0, so only the
        // trade views are rewritten.
        long orderIdChanged = 0x41L & flags;
        long tradeChanged = 0x50L & flags;
        String tradeIdValue = null;
        String toCurrency;
        String fromCurrency;
        if (tradeChanged != 0L) {
            long tradeId;
            // A null trade still rewrites the trade views: the id becomes 0 and both currencies
            // are null.
            if (trade != null) {
                toCurrency = trade.getToCurrency();
                tradeId = trade.getTradeId();
                fromCurrency = trade.getFromCurrency();
            } else {
                tradeId = 0L;
                toCurrency = null;
                fromCurrency = null;
            }
            // For example, a trade id of 1234 becomes the text "1234".
            tradeIdValue = String.valueOf(tradeId);
        } else {
            toCurrency = null;
            fromCurrency = null;
        }
        long amountChanged = flags & 0x60L;
        if (tradeChanged != 0L) {
            // The to-currency goes to six views and the from-currency to one, and both are read
            // from the same trade.
            TextViewBindingAdapter.setText(tradeIdText, tradeIdValue);
            TextViewBindingAdapter.setText(amountCurrencyText, toCurrency);
            TextViewBindingAdapter.setText(avgAmountCurrencyText, toCurrency);
            TextViewBindingAdapter.setText(avgPriceCurrencyText, toCurrency);
            TextViewBindingAdapter.setText(orderDateCurrencyText, toCurrency);
            TextViewBindingAdapter.setText(orderPriceCurrencyText, toCurrency);
            TextViewBindingAdapter.setText(orderMethodCurrencyText, toCurrency);
            TextViewBindingAdapter.setText(fromCurrencyText, fromCurrency);
        }
        if (orderIdChanged != 0L) {
            TextViewBindingAdapter.setText(orderIdText, orderId);
        }
        if (amountChanged != 0L) {
            TextViewBindingAdapter.setText(amountText, amount);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the bit that appears in all three masks, so the next pass rewrites every
            // view.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for any field change.
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Ids 9, 25 and 38 go to their setters, ids 33, 27 and 28 are accepted and return true,
        // and any other id returns false. A value of the wrong type throws ClassCastException from
        // its cast, while null passes every cast.
        if (9 == variableId) {
            setOrderId((String) variable);
        } else if (33 == variableId) {
            // Variables 33, 27 and 28 are not bound in this layout; only their type is checked.
            String direction = (String) variable;
        } else if (27 == variableId) {
            Integer isCallNegativeDigits = (Integer) variable;
        } else if (28 == variableId) {
            String isCallPositiveDigits = (String) variable;
        } else if (25 == variableId) {
            setTrade((OrderSummaryTradeHistory) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setAmount((String) variable);
        }
        return true;
    }

    @Override
    public final void setOrderId(String orderId) {
        // The value is stored before the bit is set, so the pass that the bit triggers reads the
        // new id.
        this.mOrderId = orderId;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 9 is the same id that u routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setTrade(OrderSummaryTradeHistory trade) {
        this.mTrade = trade;
        synchronized (this) {
            // 16 is 0x10, the bit that the mask 0x50 tests.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setAmount(String amount) {
        this.mAmount = amount;
        synchronized (this) {
            // 32 is 0x20, the bit that the mask 0x60 tests; 38 is the id that u routes here.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
}
