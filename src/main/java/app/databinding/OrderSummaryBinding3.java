/*
 * Binds an order summary row, filling a progress bar, two icons and several text views from six
 * variables: an OrderSummaryDetail, four strings and an Integer count. Each setter stores its
 * value, ORs in its own dirty bit (0x1 to 0x20) and requests a rebind, and invalidateAll uses
 * 0x40. executeBindings reads and clears the bits under the lock, then computes and applies only
 * the groups whose bits, or 0x40, are set. Colours, the right icon and the progress drawable
 * depend on whether mOrderId equals "BUY", and the left icon depends on whether the summary status
 * equals "OPEN".
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import androidx.appcompat.content.res.AppCompatResources;
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail;

public final class OrderSummaryBinding3 extends OrderSummaryBinding2  {

    /**
     * Maps sixteen view ids to slots 14 to 29 of the 30-slot array built in the constructor; each
     * lookup fills its slot with the view that carries that id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_icon, 14);
        sViewsWithIds.put(R.id.headline_barrier, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.from_currency_wrapper, 17);
        sViewsWithIds.put(R.id.to_currency_wrapper, 18);
        sViewsWithIds.put(R.id.from_currency, 19);
        sViewsWithIds.put(R.id.from_digits, 20);
        sViewsWithIds.put(R.id.to_currency, 21);
        sViewsWithIds.put(R.id.to_digits, 22);
        sViewsWithIds.put(R.id.to_trade_rate, 23);
        sViewsWithIds.put(R.id.material_divider, 24);
        sViewsWithIds.put(R.id.range_view, 25);
        sViewsWithIds.put(R.id.progress_layout, 26);
        sViewsWithIds.put(R.id.order_status, 27);
        sViewsWithIds.put(R.id.card_progress, 28);
        sViewsWithIds.put(R.id.currency_progress, 29);
    }
    /**
     * Bits 0x1 to 0x20 belong to the six setters in declaration order, from setOrderId to
     * setOrderPair, and 0x40 marks a full rebind.
     */
    public long mDirtyFlags = -1;

    public OrderSummaryBinding3(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private OrderSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order decides which inherited field receives which slot, so changing a cast
        // or an index binds a view to a different field.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[1]
            );
        this.mProgressBar.setTag(null);
        this.mLeftIcon.setTag(null);
        this.mRightIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mOrderTimeView.setTag(null);
        this.mOrderPairView.setTag(null);
        this.mToCurrencyView.setTag(null);
        this.mFromCurrencyView.setTag(null);
        this.mFromAmountView.setTag(null);
        this.mOrderIdView.setTag(null);
        this.mOrderStatusView.setTag(null);
        this.mToAmountView.setTag(null);
        this.mToRateView.setTag(null);
        this.mStatusView.setTag(null);
        // register this binding on the root view
        root.setTag(2131362219, this);
        // Sets bit 0x40, which every mask in executeBindings includes, so the first pass writes
        // all views from the still-null variables.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x40 alone satisfies every check in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9, 27, 28, 25, 33 and 38 route to the six setters. A value of the wrong type makes
        // the cast throw ClassCastException, and an unknown id returns false.
        if (9 == variableId) {
            setOrderId((String) variable);
        }
        else if (27 == variableId) {
            setOrderCount((Integer) variable);
        }
        else if (28 == variableId) {
            setOrderStatus((String) variable);
        }
        else if (25 == variableId) {
            setOrderSummary((OrderSummaryDetail) variable);
        }
        else if (33 == variableId) {
            setOrderTime((String) variable);
        }
        else if (38 == variableId) {
            setOrderPair((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOrderId(String OrderId) {
        this.mOrderPair = OrderId;
        // The bit is set under the lock executeBindings uses to read it, so a value set during a
        // pass is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding of property 9 before scheduling the
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setOrderCount(Integer OrderCount) {
        this.mOrderCount = OrderCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setOrderStatus(String OrderStatus) {
        this.mOrderTime = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public final void setOrderSummary(OrderSummaryDetail OrderSummary) {
        this.mOrderSummary = OrderSummary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setOrderTime(String OrderTime) {
        this.mOrderId = OrderTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setOrderPair(String OrderPair) {
        this.mOrderStatus = OrderPair;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen together under the lock; any setter that runs after
            // this point sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read once into a local, so the rest of the pass works on one set of
        // values.
        java.lang.String orderPair = mOrderPair;
        java.lang.Integer orderCount = mOrderCount;
        java.lang.String orderTime = mOrderTime;
        OrderSummaryDetail orderSummary = mOrderSummary;
        java.lang.String orderId = mOrderId;
        java.lang.String orderStatus = mOrderStatus;
        int orderCountInt0 = 0;
        java.lang.String status = null;
        String toCurrency = null;
        java.lang.String fromCurrency = null;
        boolean statusIsOpen = false;
        Drawable statusDrawable = null;
        boolean orderIdIsBuy = false;
        Drawable rightIconDrawable = null;
        Drawable progressDrawable = null;
        int buyColor = 0;
        int orderTimeColor = 0;
        int orderIdColor = 0;

        // 0x42 means the count changed or a full rebind is due; safeUnbox maps a null count to 0,
        // so a missing count resets the progress to 0.
        if ((dirtyFlags & 0x42L) != 0) {
            orderCountInt0 = ViewDataBinding.safeUnbox(orderCount);
        }
        // 0x42-style check for the summary: 0x48 means it was replaced or a full rebind is due.
        // With a null summary or a null status, statusIsOpen stays false. The comparison is
        // case-sensitive, so "open" also counts as not open.
        if ((dirtyFlags & 0x48L) != 0) {
            if (orderSummary != null) {
                status = orderSummary.getStatus();
                toCurrency = orderSummary.getToCurrency();
                fromCurrency = orderSummary.getFromCurrency();
            }
            if (status != null) {
                statusIsOpen = status.equals("OPEN");
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(statusIsOpen) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Loads the drawable through the left icon's own context, so it resolves against that
            // view's theme.
            statusDrawable = AppCompatResources.getDrawable(mLeftIcon.getContext(), statusIsOpen ? 2131231606 : 2131231659);
        }

        // 0x50 means bit 0x10 or a full rebind. orderIdIsBuy is true only for exactly "BUY"; null
        // or any other text, such as "buy", selects the second resource of each pair below.
        if ((dirtyFlags & 0x50L) != 0) {
            if (orderId != null) {
                orderIdIsBuy = orderId.equals("BUY");
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(orderIdIsBuy) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            rightIconDrawable = AppCompatResources.getDrawable(mRightIcon.getContext(), orderIdIsBuy ? 2131231697 : 2131231575);
            // The same pair of colour resources serves the status background, the order-time text
            // and the order-id text, each resolved against its own view; a "BUY" row gets the
            // first colour for all three.
            buyColor = orderIdIsBuy ? ViewDataBinding.getColorFromResource(mStatusView, 2131100608) : ViewDataBinding.getColorFromResource(mStatusView, 2131100611);
            orderTimeColor = orderIdIsBuy ? ViewDataBinding.getColorFromResource(mOrderTimeView, 2131100608) : ViewDataBinding.getColorFromResource(mOrderTimeView, 2131100611);
            progressDrawable = AppCompatResources.getDrawable(mProgressBar.getContext(), orderIdIsBuy ? 2131232042 : 2131232043);
            orderIdColor = ViewDataBinding.getColorFromResource(mOrderIdView, orderIdIsBuy ? 2131100608 : 2131100611);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            this.mProgressBar.setProgress(orderCountInt0);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mProgressBar.setProgressDrawable(progressDrawable);
            this.mRightIcon.setImageDrawable(rightIconDrawable);
            this.mOrderTimeView.setTextColor(orderTimeColor);
            TextViewBindingAdapter.setText(this.mOrderIdView, orderId);
            this.mOrderIdView.setTextColor(orderIdColor);
            // Each pass through this block builds a new ColorDrawable and replaces the status
            // view's background with it.
            this.mStatusView.setBackground(new ColorDrawable(buyColor));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mLeftIcon.setImageDrawable(statusDrawable);
            TextViewBindingAdapter.setText(this.mToCurrencyView, toCurrency);
            TextViewBindingAdapter.setText(this.mFromCurrencyView, fromCurrency);
            TextViewBindingAdapter.setText(this.mFromAmountView, fromCurrency);
            TextViewBindingAdapter.setText(this.mToAmountView, toCurrency);
            TextViewBindingAdapter.setText(this.mToRateView, toCurrency);
        }
        // Each remaining text is written only when its own bit or 0x40 is set, so changing one
        // string touches one view: 0x4 updates mOrderTimeView, 0x1 updates mOrderPairView and 0x20
        // updates mOrderStatusView.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mOrderTimeView, orderTime);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mOrderPairView, orderPair);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mOrderStatusView, orderStatus);
        }
    }
}
