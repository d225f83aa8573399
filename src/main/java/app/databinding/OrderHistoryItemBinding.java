/*
 * Binding for one order history row. Six setters each store a value in an inherited field, set one
 * dirty bit, notify listeners with a property id and request a rebind; executeBindings later
 * writes only the changed values into the views. u maps a variable id to the matching setter, so
 * callers can assign variables by id. Bits 1 to 32 each belong to one variable, bit 64 is the full
 * refresh set by invalidateAll, and every mask in executeBindings is one variable bit plus 64. The
 * dateText value picks a buy or sell style for colors, drawables and the progress track.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OrderHistory;

public final class OrderHistoryItemBinding extends OrderHistoryItemBinding2 {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 reads as all bits dirty until the constructor's invalidateAll replaces it with 64.
     */
    public long dirtyFlags = -1L;

    public OrderHistoryItemBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // Maps 24 slots: slot 0 is the root ConstraintLayout, slots 13 to 23 come from
        // VIEW_ID_MAP, and slots 1 to 12 are the views whose tags are cleared below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, null, VIEW_ID_MAP));
    }

    private OrderHistoryItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 19 views in the parent's parameter order; slots 13, 17, 20 and 22 are not passed.
        super(dataBindingComponent, view, (ProgressBar) bindings[4], (ImageView) bindings[14], (ImageView) bindings[9], (TextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[23], (TextView) bindings[18], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10], (View) bindings[15], (View) bindings[1]);
        ProgressBar progressBar = (ProgressBar) bindings[4];
        ImageView imageAt14 = (ImageView) bindings[14];
        ImageView logoImage = (ImageView) bindings[9];
        TextView coinNameText = (TextView) bindings[5];
        AppCompatTextView textAt22 = (AppCompatTextView) bindings[22];
        AppCompatTextView coinPriceText = (AppCompatTextView) bindings[7];
        AppCompatTextView cryptoAmountText = (AppCompatTextView) bindings[12];
        AppCompatTextView fiatCodeText = (AppCompatTextView) bindings[11];
        AppCompatTextView totalPricePaidText = (AppCompatTextView) bindings[2];
        AppCompatTextView textAt23 = (AppCompatTextView) bindings[23];
        TextView textAt17 = (TextView) bindings[17];
        TextView textAt18 = (TextView) bindings[18];
        TextView textAt13 = (TextView) bindings[13];
        AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
        AppCompatTextView textAt19 = (AppCompatTextView) bindings[19];
        AppCompatTextView textAt20 = (AppCompatTextView) bindings[20];
        AppCompatTextView textAt21 = (AppCompatTextView) bindings[21];
        AppCompatTextView unitPriceText = (AppCompatTextView) bindings[8];
        AppCompatTextView tradeTypeText = (AppCompatTextView) bindings[6];
        AppCompatTextView unitIdText = (AppCompatTextView) bindings[3];
        AppCompatTextView toCurrencyText = (AppCompatTextView) bindings[10];
        View viewAt15 = (View) bindings[15];
        View backgroundView = (View) bindings[1];
        // Clears the tag on each of the twelve bound views once mapping is done.
        this.progressBar.setTag(null);
        this.avatarView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.amountView.setTag(null);
        this.detailView.setTag(null);
        this.totalView.setTag(null);
        this.countView.setTag(null);
        this.feeView.setTag(null);
        this.tagView.setTag(null);
        this.bottomDivider.setTag(null);
        // Stores this binding on the root view as a keyed tag.
        view.setTag(2131362219, this);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void setPriceText(String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setLabel(String priceText) {
        this.priceText = priceText;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass and its change is kept.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works from one snapshot.
        String statusText = this.statusText;
        Integer quantity = this.quantity;
        String label = this.label;
        OrderHistory orderHistory = this.orderHistory;
        String dateText = this.dateText;
        String priceText = this.priceText;
        boolean isBuy = false;
        // Computed only when bit 2 or 64 is set; a null quantity unboxes to 0.
        int progress = (dirty & 66) != 0 ? ViewDataBinding.safeUnbox(quantity) : 0;
        String toCurrency;
        String fromCurrency;
        // With a null orderHistory both currency strings stay null, which blanks the five currency
        // views further down.
        if ((dirty & 72) != 0 && orderHistory != null) {
            toCurrency = orderHistory.getToCurrency();
            fromCurrency = orderHistory.getFromCurrency();
        } else {
            fromCurrency = null;
            toCurrency = null;
        }
        // Keeps bits 16 and 64. For example, dirty 16 gives 16 and restyles the row, while dirty 4
        // gives 0 and skips all styling.
        long typeDirty = dirty & 80;
        int backgroundColor;
        Drawable progressDrawable;
        Drawable logoDrawable;
        int typeColor;
        int coinNameColor = 0;
        if (typeDirty != 0) {
            // Only the exact string "BUY" selects the buy style; null, "SELL" or "buy" all get the
            // other style.
            if (dateText != null) {
                isBuy = dateText.equals("BUY");
            }
            if (typeDirty != 0) {
                // marks the expressions that depend on the buy / sell choice
                if (isBuy) {
                    dirty |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                } else {
                    dirty |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                }
            }
            // Each styled value picks one of two resources by isBuy; the divider, title and total
            // text share the same pair of colors.
            logoDrawable = isBuy ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView1.getContext(), 2131231697) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView1.getContext(), 2131231575);
            View backgroundView = this.bottomDivider;
            backgroundColor = isBuy ? ViewDataBinding.getColorFromResource(backgroundView, 2131100608) : ViewDataBinding.getColorFromResource(backgroundView, 2131100611);
            TextView coinNameView = this.titleView;
            coinNameColor = isBuy ? ViewDataBinding.getColorFromResource(coinNameView, 2131100608) : ViewDataBinding.getColorFromResource(coinNameView, 2131100611);
            progressDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.progressBar.getContext(), isBuy ? 2131232042 : 2131232043);
            typeColor = isBuy ? ViewDataBinding.getColorFromResource(this.totalView, 2131100608) : ViewDataBinding.getColorFromResource(this.totalView, 2131100611);
        } else {
            // These zero defaults are never written to views, because the apply block below uses
            // the same mask.
            typeColor = 0;
            backgroundColor = 0;
            progressDrawable = null;
            logoDrawable = null;
        }
        long priceDirty = 96 & dirty;
        // Applies the buy or sell style and also writes the dateText string itself into totalView.
        if ((dirty & 80) != 0) {
            this.progressBar.setProgressDrawable(progressDrawable);
            this.avatarView1.setImageDrawable(logoDrawable);
            this.titleView.setTextColor(coinNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, dateText);
            this.totalView.setTextColor(typeColor);
            // Builds a new ColorDrawable on every styled pass.
            this.bottomDivider.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirty & 66) != 0) {
            this.progressBar.setProgress(progress);
        }
        // label, set through setStatusText, goes to titleView.
        if ((dirty & 68) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
        // statusText, set through setDateText, goes to subtitleView.
        if ((dirty & 65) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, statusText);
        }
        // toCurrency fills valueView, feeView and tagView; fromCurrency fills amountView and
        // detailView.
        if ((dirty & 72) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, toCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, fromCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, fromCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeView, toCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, toCurrency);
        }
        // priceText, set through setLabel, goes to countView.
        if (priceDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, priceText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone matches every mask in executeBindings, so the next pass rewrites all views.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        // Returns false for every input.
        return false;
    }

    @Override
    public final boolean u(int variableId, Object baseViewModel) {
        boolean handled;
        // For example, id 33 calls setPriceText, which sets bit 16, and id 38 calls setLabel; any
        // other id, such as 40, returns false and changes nothing.
        if (9 == variableId) {
            // A value of the wrong type for its id throws ClassCastException at this cast.
            setDateText((String) baseViewModel);
        } else if (27 == variableId) {
            setQuantity((Integer) baseViewModel);
        } else if (28 == variableId) {
            setStatusText((String) baseViewModel);
        } else if (25 == variableId) {
            setOrderHistory((OrderHistory) baseViewModel);
        } else if (33 == variableId) {
            setPriceText((String) baseViewModel);
        } else if (38 != variableId) {
            handled = false;
            return handled;
        } else {
            setLabel((String) baseViewModel);
        }
        handled = true;
        return handled;
    }

    @Override
    public final void setDateText(String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setOrderHistory(OrderHistory orderHistory) {
        this.orderHistory = orderHistory;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setStatusText(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    static {
        // Slots 13 to 23 are found by view id; these entries must stay in step with the casts in
        // the private constructor.
        VIEW_ID_MAP.put(2131364145, 13);
        VIEW_ID_MAP.put(2131362684, 14);
        VIEW_ID_MAP.put(2131364366, 15);
        VIEW_ID_MAP.put(2131364147, 16);
        VIEW_ID_MAP.put(2131364141, 17);
        VIEW_ID_MAP.put(2131364142, 18);
        VIEW_ID_MAP.put(2131364149, 19);
        VIEW_ID_MAP.put(2131364152, 20);
        VIEW_ID_MAP.put(2131364153, 21);
        VIEW_ID_MAP.put(2131364081, 22);
        VIEW_ID_MAP.put(2131364137, 23);
    }
}
