/*
 * Base binding for an order history row. A subclass passes nineteen views through the constructor
 * and implements the abstract setters for the six public variables. Three more TextViews, feeText,
 * totalText and amountText, are found by id from the root after the passed views are stored. The
 * static inflate inflates the item_order_history layout, wraps it in OrderHistoryItemBinding with
 * a null component and returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OrderHistory;

public abstract class OrderHistoryItemBinding2 extends ViewDataBinding {
    public static final int FLAG_NONE = 0;

    @NonNull
    public final AppCompatTextView amountView;

    @NonNull
    public final AppCompatTextView badgeView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final View topDivider;
    public String label;
    public OrderHistory orderHistory;
    public String priceText;
    public String statusText;
    /**
     * quantity is boxed, so it can hold null where an int could not.
     */
    public Integer quantity;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView avatarView1;
    @NonNull
    public final AppCompatTextView totalView;
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatTextView tagView;
    @NonNull
    public final AppCompatTextView feeView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final AppCompatTextView detailView;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    public final AppCompatTextView rateView;

    public String dateText;

    /**
     * The parameter order differs from the field order, so callers must pass views exactly as
     * listed here; for example, the first ImageView becomes iconView and the second becomes
     * avatarView1.
     */
    public OrderHistoryItemBinding2(Object o, View root, ProgressBar progressBar, ImageView iconView, ImageView avatarView, TextView titleView, AppCompatTextView subTitleView, AppCompatTextView valueView, AppCompatTextView amountView, AppCompatTextView detailView, AppCompatTextView badgeView, TextView statusView, AppCompatTextView rateView, AppCompatTextView dateView, AppCompatTextView footerView, AppCompatTextView totalView, AppCompatTextView countView, AppCompatTextView feeView, AppCompatTextView tagView, View topDivider, View bottomDivider) {
        super(0, root, o);
        this.progressBar = progressBar;
this.iconView = iconView;
this.avatarView1 = avatarView;
this.titleView = titleView;
this.tagView = tagView;
this.subtitleView = subTitleView;
this.valueView = valueView;
this.topDivider = topDivider;
this.bottomDivider = bottomDivider;
        this.amountView = amountView;
        this.statusView = statusView;
        this.detailView = detailView;
        this.countView = countView;
        this.badgeView = badgeView;
        this.rateView = rateView;
        this.dateView = dateView;
        this.footerView = footerView;
        this.totalView = totalView;
        this.feeView = feeView;
        // These lookups search the root passed in. An id missing from the inflated layout leaves
        // the field null.
        this.feeText = root.findViewById(R.id.feeText);
        this.totalText = root.findViewById(R.id.totalText);
        this.amountText = root.findViewById(R.id.amountText);
    }

    /** The price, filled/total and amount values of the row. */
    public final TextView feeText;
    public final TextView totalText;
    public final TextView amountText;

    public abstract void setDateText(String dateText);

    public abstract void setPriceText(String priceText);

    public abstract void setStatusText(String statusText);

    public abstract void setLabel(String label);

    public abstract void setOrderHistory(OrderHistory orderHistory);

    public abstract void setQuantity(Integer quantity);

    /** Inflates item_order_history and binds it through OrderHistoryItemBinding. */
    @NonNull
    public static OrderHistoryItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true, the inflater returns the
        // parent itself, and that is the view this binding wraps.
        return new OrderHistoryItemBinding(inflater.inflate(R.layout.item_order_history, parent, attachToParent), null);
    }
}
