/*
 * Abstract binding that holds the views of an order detail row: two icons, six text views and a
 * divider. It declares no variables, so it only stores the views its subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final View divider;

    /**
     * Parameter names differ from the fields: item goes to amountText, brokerage to feeText, and
     * title, date, status and total to the matching ...Text fields, so arguments must follow the
     * declared order.
     */
    public OrderDetailBinding(Object obj, View view,
                              ImageView leftIcon,
                              ImageView rightIcon,
                              AppCompatTextView title,
                              AppCompatTextView date,
                              AppCompatTextView status,
                              AppCompatTextView item,
                              AppCompatTextView brokerage,
                              AppCompatTextView total,
                              View divider

    ) {
        super(0, view, obj);

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = title;
        this.dateText = date;
        this.statusText = status;
        this.amountText = item;
        this.feeText = brokerage;
        this.totalText = total;
        this.divider = divider;
    }

}
