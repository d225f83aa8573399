/*
 * Binds one trade-history row from four values: a pair string, an OrdersTradeHistory, a side
 * string and a time string. Each setter stores its value, sets its own dirty bit, notifies
 * observers and requests a rebind. executeBindings snapshots and clears the mask, then updates
 * only the views whose inputs changed. The side drives the right icon, the filled label's text and
 * color and the bottom divider's color; the trade fills the currency and id texts; the pair and
 * time each fill one text. invalidateAll's bit 0x10 is tested by every update block, so a full
 * pass redraws everything.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory;

public final class TradeHistoryItemBinding extends OrderHistoryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits: 0x1 price, 0x2 trade, 0x4 side, 0x8 time, 0x10 full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364145, 15);
        sViewsWithIds.put(2131364176, 16);
        sViewsWithIds.put(2131364366, 17);
        sViewsWithIds.put(2131362321, 18);
        sViewsWithIds.put(2131364100, 19);
        sViewsWithIds.put(2131364102, 20);
        sViewsWithIds.put(2131362431, 21);
        sViewsWithIds.put(2131364114, 22);
        sViewsWithIds.put(2131364115, 23);
        sViewsWithIds.put(2131363714, 24);
        sViewsWithIds.put(2131364171, 25);
        sViewsWithIds.put(2131362685, 26);
        sViewsWithIds.put(2131364172, 27);
        sViewsWithIds.put(2131362529, 28);
        sViewsWithIds.put(2131364119, 29);
        sViewsWithIds.put(2131364120, 30);
        sViewsWithIds.put(2131363643, 31);
        sViewsWithIds.put(2131364162, 32);
        sViewsWithIds.put(2131364163, 33);
        sViewsWithIds.put(2131363712, 34);
        sViewsWithIds.put(2131364168, 35);
        sViewsWithIds.put(2131364078, 36);
    }

    public TradeHistoryItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // 37 slots so the highest index in sViewsWithIds, 36, fits; slots below 15 are not in that
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private TradeHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match OrderHistoryBinding's constructor parameters. Most slots are
        // AppCompatTextView, so swapping two still casts without error but puts a view in the
        // wrong field.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[28]
            , (ImageView) bindings[26]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[31]
            , (AppCompatTextView) bindings[36]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[17]
            , (View) bindings[1]
            );
        // Clears the tags of the root and of each view this binding writes to, once mapping has
        // placed them in the array.
        iconRight.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        labelPair.setTag(null);
        labelPrice.setTag(null);
        labelAmount.setTag(null);
        labelTotal.setTag(null);
        labelFee.setTag(null);
        labelStatus.setTag(null);
        labelId.setTag(null);
        labelFilled.setTag(null);
        valueType.setTag(null);
        valuePair.setTag(null);
        valueAmount.setTag(null);
        valueTotal.setTag(null);
        dividerBottom.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x10, dropping any pending input bits. Nothing is lost, because every
            // block in executeBindings also tests 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (9 == variableId) {
            setOrderPair((String) variable);
        }
        else if (25 == variableId) {
            setTradeHistory((OrdersTradeHistory) variable);
        }
        else if (33 == variableId) {
            setOrderSide((String) variable);
        }
        else if (38 == variableId) {
            setOrderTime((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOrderPair(String price) {
        this.orderPair = price;
        synchronized (this) {
            // OR keeps bits from earlier setters. For example, setOrderPair then setOrderSide
            // before a rebind leave 0x5, and both are drawn in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setTradeHistory(OrdersTradeHistory trade) {
        this.tradeHistory = trade;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setOrderSide(String side) {
        this.orderSide = side;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setOrderTime(String time) {
        this.orderTime = time;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setter called during this pass marks
            // a fresh mask for the next rebind. The bound fields are then read outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String price = this.orderPair;
        OrdersTradeHistory trade = this.tradeHistory;
        String side = this.orderSide;
        String time = this.orderTime;
        Drawable sideIcon = null;
        String toCurrency;
        String fromCurrency;
        String tradeIdText;
        // 0x12 means a new trade or a full pass. For example, after only setTradeHistory,
        // dirtyFlags is 0x2, so this block runs and the side, pair and time blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0L) {
            long tradeId;
            if (trade != null) {
                toCurrency = trade.getToCurrency();
                tradeId = trade.getTradeId();
                fromCurrency = trade.getFromCurrency();
            } else {
                // A null trade still yields tradeIdText "0", while both currency values become
                // null.
                tradeId = 0L;
                fromCurrency = null;
                toCurrency = null;
            }
            tradeIdText = String.valueOf(tradeId);
        } else {
            fromCurrency = null;
            toCurrency = null;
            tradeIdText = null;
        }
        // 0x14 means a new side or a full pass.
        long sideFlags = dirtyFlags & 0x14L;
        boolean sideEqualsBUY = false;
        int dividerColor;
        int sideTextColor;
        if (sideFlags != 0L) {
            if (side != null) {
                // Only the exact, case-sensitive string "BUY" selects the first branch; null,
                // "buy" or any other side takes the second set of icon and colors.
                sideEqualsBUY = side.equals("BUY");
            }
            if (sideFlags != 0L) {
                long flags;
                long extraFlag;
                if (sideEqualsBUY) {
                    flags = dirtyFlags | 0x40L | 0x100L;
                    extraFlag = 1024L;
                } else {
                    flags = dirtyFlags | 0x20L | 0x80L;
                    extraFlag = 512L;
                }
                dirtyFlags = flags | extraFlag;
            }
            sideIcon = sideEqualsBUY
                    ? AppCompatResources.getDrawable(iconRight.getContext(), 2131231697)
                    : AppCompatResources.getDrawable(iconRight.getContext(), 2131231575);
            View dividerBottom = this.dividerBottom;
            // The divider and the filled label resolve the same color resource from the same
            // boolean, so they always match.
            dividerColor = sideEqualsBUY
                    ? ViewDataBinding.getColorFromResource(dividerBottom, 2131100608)
                    : ViewDataBinding.getColorFromResource(dividerBottom, 2131100611);
            sideTextColor = sideEqualsBUY
                    ? ViewDataBinding.getColorFromResource(labelFilled, 2131100608)
                    : ViewDataBinding.getColorFromResource(labelFilled, 2131100611);
        } else {
            // These zeros are never applied, because the block that sets colors tests the same
            // 0x14 bits.
            sideTextColor = 0;
            dividerColor = 0;
        }
        long timeFlags = 0x18L & dirtyFlags;
        if ((0x14L & dirtyFlags) != 0L) {
            iconRight.setImageDrawable(sideIcon);
            TextViewBindingAdapter.setText(labelFilled, side);
            labelFilled.setTextColor(sideTextColor);
            this.dividerBottom.setBackground(new ColorDrawable(dividerColor));
        }
        // 0x11 means setOrderPair or a full pass.
        if ((0x11L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelPair, price);
        }
        // Same 0x12 test as the computation above, so these views always receive the values read
        // from the trade, never the else-branch nulls.
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(labelPrice, toCurrency);
            TextViewBindingAdapter.setText(labelAmount, toCurrency);
            TextViewBindingAdapter.setText(labelTotal, toCurrency);
            TextViewBindingAdapter.setText(labelFee, fromCurrency);
            TextViewBindingAdapter.setText(labelStatus, toCurrency);
            TextViewBindingAdapter.setText(labelId, fromCurrency);
            TextViewBindingAdapter.setText(valuePair, toCurrency);
            TextViewBindingAdapter.setText(valueAmount, toCurrency);
            TextViewBindingAdapter.setText(valueTotal, tradeIdText);
        }
        // timeFlags, 0x18, means setOrderTime or a full pass.
        if (timeFlags != 0L) {
            TextViewBindingAdapter.setText(valueType, time);
        }
    }
}
