/*
 * Abstract binding for an order summary view that stores twenty injected views and six bindable
 * values describing an order. After the injected views are stored, the constructor looks up five
 * more views by id from getRoot(). A subclass implements the six abstract setters. The getters
 * return the public value fields as they stand, which are null until something assigns them.
 */
package app.databinding;

import android.widget.TextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView typeText;


    /**
     * The numbered textView parameters land in fields named by role or by number. textView1 goes
     * to mOrderTimeView, textView3 to mOrderPairView, textView11 to mOrderIdView and textView12 to
     * mOrderStatusView, while textView2 and textView7 to textView10 keep numbered names, and view2
     * becomes mStatusView.
     */
    public OrderSummaryBinding2(Object _bindingComponent, View _root,
            ProgressBar progressBar, ImageView leftIcon,
                                   ImageView rightIcon, LinearLayoutCompat detailsLayout,
                                   AppCompatTextView textView1,
            AppCompatTextView textView2, AppCompatTextView textView3,
            AppCompatTextView textView4, AppCompatTextView textView5,
            AppCompatTextView textView6, AppCompatTextView textView7,
            AppCompatTextView textView8, AppCompatTextView textView9,
            AppCompatTextView textView10,
            AppCompatTextView textView11, AppCompatTextView textView12,
            AppCompatTextView textView13, AppCompatTextView textView14,
            View view1, View view2) {
        // Java requires this call first; getRoot() below returns the root stored by it.
        super(0, _root, _bindingComponent);
        this.mProgressBar = progressBar;
        this.mLeftIcon = leftIcon;
        this.mRightIcon = rightIcon;
        this.mDetailsLayout = detailsLayout;
        this.mOrderTimeView = textView1;
        this.mTextView2 = textView2;
        this.mOrderPairView = textView3;
        this.mToCurrencyView = textView4;
        this.mFromCurrencyView = textView5;
        this.mFromAmountView = textView6;
        this.mTextView7 = textView7;
        this.mTextView8 = textView8;
        this.mTextView9 = textView9;
        this.mTextView10 = textView10;
        this.mOrderIdView = textView11;
        this.mOrderStatusView = textView12;
        this.mToAmountView = textView13;
        this.mToRateView = textView14;
        this.mView1 = view1;
        this.mStatusView = view2;
        // Each field's type sets the inferred cast of its lookup, so a mismatched view class under
        // one of these ids throws ClassCastException during construction.
        this.closeButton = getRoot().findViewById(R.id.closeButton);
        this.priceText = getRoot().findViewById(R.id.priceText);
        this.quantityText = getRoot().findViewById(R.id.quantityText);
        this.amountText = getRoot().findViewById(R.id.amountText);
        this.typeText = getRoot().findViewById(R.id.typeText);
    }

    /**
     * Each setter receives one bindable value; the matching getter below reads the m-prefixed
     * field of the same name.
     */
    public abstract void setOrderTime(String orderTime);
    public abstract void setOrderPair(String orderPair);
    public abstract void setOrderId(String orderId);
    public abstract void setOrderSummary(OrderSummaryDetail orderSummary);
    /**
     * Boxed Integer, so a count can be null, unlike an int.
     */
    public abstract void setOrderCount(Integer orderCount);
    public abstract void setOrderStatus(String orderStatus);

    /**
     * Public and mutable, so any caller can assign these directly without the setters, and the
     * getters then return whatever was assigned.
     */
    public OrderSummaryDetail mOrderSummary;
    public String mOrderTime;
    public String mOrderPair;
    public String mOrderId;
    public Integer mOrderCount;
    public String mOrderStatus;

    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final ImageView mLeftIcon;
    @NonNull
    public final ImageView mRightIcon;
    @NonNull
    public final LinearLayoutCompat mDetailsLayout;
    @NonNull
    public final AppCompatTextView mOrderTimeView;
    @NonNull
    public final AppCompatTextView mTextView2;
    @NonNull
    public final AppCompatTextView mOrderPairView;
    @NonNull
    public final AppCompatTextView mToCurrencyView;
    @NonNull
    public final AppCompatTextView mFromCurrencyView;
    @NonNull
    public final AppCompatTextView mFromAmountView;
    @NonNull
    public final AppCompatTextView mTextView7;
    @NonNull
    public final AppCompatTextView mTextView8;
    @NonNull
    public final AppCompatTextView mTextView9;
    @NonNull
    public final AppCompatTextView mTextView10;
    @NonNull
    public final AppCompatTextView mOrderIdView;
    @NonNull
    public final AppCompatTextView mOrderStatusView;
    @NonNull
    public final AppCompatTextView mToAmountView;
    @NonNull
    public final AppCompatTextView mToRateView;
    @NonNull
    public final View mView1;
    @NonNull
    public final View mStatusView;

    /**
     * Returns the field directly, null until something assigns it.
     */
    public OrderSummaryDetail getOrderSummary() {
        return mOrderSummary;
    }

    public String getOrderTime() {
        return mOrderTime;
    }

    public String getOrderPair() {
        return mOrderPair;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public Integer getOrderCount() {
        return mOrderCount;
    }

    public String getOrderStatus() {
        return mOrderStatus;
    }
}
