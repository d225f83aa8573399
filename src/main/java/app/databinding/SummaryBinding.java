package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a summary layout. Its five TextViews share a type, so a swapped constructor
 * argument still compiles; keep the order in step with the subclass.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coin;
    @NonNull
    public final ImageView coinCurrency;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final TextView quote;
    @NonNull
    public final TextView status;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final ToolbarBaseBinding2 summaryLayout2;
   public SummaryBinding(Object bindingComponent, View root, ToolbarBaseBinding2 summaryLayout2, ImageView coin, ImageView coinCurrency, TextView date, TextView price,
                         TextView quantity, TextView quote, TextView status,LinearLayout summaryLayout) {
        // Passes 1 where the plain bases pass 0; this base also holds the included summaryLayout2
        // binding.
        super(1, root, bindingComponent);
       this.summaryLayout2 = summaryLayout2;
        this.coin = coin;
        this.coinCurrency = coinCurrency;
        this.date = date;
        this.price = price;
        this.quantity = quantity;
        this.quote = quote;
        this.status = status;
        this.summaryLayout = summaryLayout;
    }

}
