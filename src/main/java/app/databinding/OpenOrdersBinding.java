/*
 * Fills an order-list row from six variables: symbol, quantity, price, an OpenOrders order,
 * orderId and date. Each setter stores its value, sets one dirty bit, notifies its property id and
 * requests a rebind. executeBindings then takes the dirty mask under the lock and updates only the
 * views whose masks overlap it. The status icon and currency texts come from the order and the
 * progress value from quantity. Colors, the side icon and the progress drawable depend on whether
 * date equals "BUY".
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import ralrevik.application.R;

public final class OpenOrdersBinding extends OpenOrderItemBinding {

    /**
     * Assigns slots 14 to 23 of the 24-slot bindings array by view id; slots 0 to 13 have no entry
     * here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dummy_amount, 14);
        sViewsWithIds.put(R.id.marker_view, 15);
        sViewsWithIds.put(R.id.dummy_exchange_rate, 16);
        sViewsWithIds.put(R.id.dummy_date, 17);
        sViewsWithIds.put(R.id.dummy_id, 18);
        sViewsWithIds.put(R.id.dummy_side, 19);
        sViewsWithIds.put(R.id.dummy_type, 20);
        sViewsWithIds.put(R.id.dummy_price, 21);
        sViewsWithIds.put(R.id.dummy_volume, 22);
        sViewsWithIds.put(R.id.dummy_value, 23);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40, the bit
     * that every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    public OpenOrdersBinding(@androidx.annotation.NonNull android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private OpenOrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[1]
            );
        this.progressBar.setTag(null);
        this.iconView.setTag(null);
        this.statusIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.symbolText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.sideText.setTag(null);
        this.filledText.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        this.pairText.setTag(null);
        this.labelText.setTag(null);
        this.dividerBottom.setTag(null);
        // Tag the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x41, 0x42, 0x44, 0x48,
                // 0x50, 0x60), so one pass after this call refreshes every bound view.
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

    /**
     * Routes a value to its setter by numeric property id; an unmatched id leaves variableSet
     * false, which tells the caller the variable is not one of this row's six.
     */
    @Override
    public final boolean u(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setSymbol((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setOrder((ralrevik.application.ui.main.ui.orders.models.OpenOrders) variable);
        }
        else if (33 == variableId) {
            setOrderId((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All six setters follow the same order: store the field, set the bit under the lock, notify
     * the property id, then request a rebind. The rebind reads the stored field, so the field must
     * be written before the request.
     */
    @Override
    public final void setSymbol(@androidx.annotation.Nullable java.lang.String Symbol) {
        this.mSymbol = Symbol;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setQuantity(@androidx.annotation.Nullable java.lang.Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setPrice(@androidx.annotation.Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public final void setOrder(@androidx.annotation.Nullable ralrevik.application.ui.main.ui.orders.models.OpenOrders Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setOrderId(@androidx.annotation.Nullable java.lang.String OrderId) {
        this.mOrderId = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setDate(@androidx.annotation.Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Always returns false, so changes made inside an OpenOrders object already passed to setOrder
     * are not observed; only another setOrder call refreshes the row.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Dirty bits: 0x1 symbol, 0x2 quantity, 0x4 price, 0x8 order, 0x10 orderId, 0x20 date, 0x40 all
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask together under the lock means a setter that runs
            // during this pass sets a fresh bit and causes another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in one pass use the same values even
        // if a setter runs meanwhile.
        java.lang.String symbol = mSymbol;
        java.lang.Integer quantity = mQuantity;
        java.lang.String price = mPrice;
        ralrevik.application.ui.main.ui.orders.models.OpenOrders order = mOrder;
        java.lang.String orderId = mOrderId;
        java.lang.String date = mDate;
        android.graphics.drawable.Drawable sideIcon = null;
        int quantityInt = 0;
        java.lang.String toCurrency = null;
        boolean orderEquals = false;
        int sideStripColor = 0;
        android.graphics.drawable.Drawable sideIconDrawableResolverGetDrawableViewContextInt = null;
        int nameTextColor = 0;
        android.graphics.drawable.Drawable progressDrawable = null;
        int tradeIdTextColor = 0;
        boolean orderSideEqualsBUY = false;
        java.lang.String orderFromCurrency = null;

        if ((dirtyFlags & 0x42L) != 0) {
                // safeUnbox turns a null Integer into 0, so a null quantity shows zero progress.
                quantityInt = androidx.databinding.ViewDataBinding.safeUnbox(quantity);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // A null order leaves orderEquals false and both currencies null, so the row gets
                // the second icon and its currency texts are set to null.
                if (order != null) {
                    // The match is exact and case-sensitive: a status of "open" or null counts as
                    // not open.
                    orderEquals = "OPEN".equals(order.getStatus());
                    toCurrency = order.getToCurrency();
                    orderFromCurrency = order.getFromCurrency();
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(orderEquals) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: an order with status "OPEN" gets the first drawable, and one with "FILLED"
            // gets the second.
            sideIconDrawableResolverGetDrawableViewContextInt = AppCompatResources.getDrawable(this.iconView.getContext(), (orderEquals) ? 2131231606 : 2131231659);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // Only an exact "BUY" takes the first branch. Null or any other value takes the
                // second.
                // date holds the order's side: OpenOrdersAdapter sets it with orderId on every bind.
                orderSideEqualsBUY = "BUY".equals(date);
            if((dirtyFlags & 0x50L) != 0) {
                if(orderSideEqualsBUY) {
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
            // Every side-dependent value chooses between the same two options, so a "BUY" row and
            // any other row differ only in these icons, drawables and colors.
            sideIcon = AppCompatResources.getDrawable(this.statusIcon.getContext(), (orderSideEqualsBUY) ? 2131231697 : 2131231575);
            // The color is resolved through the divider view's resources and later wrapped in a
            // new ColorDrawable for its background.
            sideStripColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerBottom, (orderSideEqualsBUY) ? 2131100608 : 2131100611);
            nameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.symbolText, (orderSideEqualsBUY) ? 2131100608 : 2131100611);
            progressDrawable = AppCompatResources.getDrawable(this.progressBar.getContext(), (orderSideEqualsBUY) ? 2131232042 : 2131232043);
            tradeIdTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.timeText, (orderSideEqualsBUY) ? 2131100608 : 2131100611);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.progressBar.setProgress(quantityInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The progress drawable follows the side check under mask 0x50, while the progress
            // value follows quantity under mask 0x42. A side change therefore keeps the current
            // progress, and a quantity change keeps the current drawable.
            this.progressBar.setProgressDrawable(progressDrawable);
            this.statusIcon.setImageDrawable(sideIcon);
            this.symbolText.setTextColor(nameTextColor);
            // timeText shows orderId but takes its color from the side check, so text and color
            // both refresh under mask 0x50, which covers the orderId and date bits.
            TextViewBindingAdapter.setText(this.timeText, orderId);
            this.timeText.setTextColor(tradeIdTextColor);
            this.dividerBottom.setBackground(new ColorDrawable(sideStripColor));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.iconView.setImageDrawable(sideIconDrawableResolverGetDrawableViewContextInt);
            // toCurrency goes to statusText, pairText and labelText, and the from-currency goes to
            // sideText and filledText; all five refresh together whenever the order changes.
            TextViewBindingAdapter.setText(this.statusText, toCurrency);
            TextViewBindingAdapter.setText(this.sideText, orderFromCurrency);
            TextViewBindingAdapter.setText(this.filledText, orderFromCurrency);
            TextViewBindingAdapter.setText(this.pairText, toCurrency);
            TextViewBindingAdapter.setText(this.labelText, toCurrency);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // symbolText shows price while its color comes from the date check, so its text
            // refreshes under mask 0x44 and its color under 0x50.
            TextViewBindingAdapter.setText(this.symbolText, price);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, symbol);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // date is both shown here and compared with "BUY", so changing it can recolor the row
            // as well as change this text.
            TextViewBindingAdapter.setText(this.amountText, date);
        }
    }
}
