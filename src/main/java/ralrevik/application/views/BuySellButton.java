package ralrevik.application.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Buy/sell selector of the order form: a buy side and a sell side, each showing the balance that
 * side spends. One side is selected at a time.
 */
public class BuySellButton extends LinearLayout {
    /** Set on the selector by the screen that owns it. */
    public interface Listener {
        /** The user picked a side: 0 buy, 1 sell. */
        default void onSideSelected(int side) {
        }
    }

    public final TextView buyBalanceTextView;
    public final TextView sellBalanceTextView;
    private Listener listener;

    public BuySellButton(Context context) {
        this(context, null);
    }

    public BuySellButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buyBalanceTextView = new TextView(context);
        sellBalanceTextView = new TextView(context);
        addView(buyBalanceTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sellBalanceTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buyBalanceTextView.setOnClickListener(v -> selectBuy(true));
        sellBalanceTextView.setOnClickListener(v -> selectSell(true));
    }

    public void setOnBuySellSelector(Listener listener) {
        this.listener = listener;
    }

    /** Selects the buy side; fromUser tells a tap from a selection made by the screen. */
    public void selectBuy(boolean fromUser) {
        buyBalanceTextView.setSelected(true);
        sellBalanceTextView.setSelected(false);
        if (fromUser && listener != null) listener.onSideSelected(0);
    }

    /** Selects the sell side; fromUser tells a tap from a selection made by the screen. */
    public void selectSell(boolean fromUser) {
        buyBalanceTextView.setSelected(false);
        sellBalanceTextView.setSelected(true);
        if (fromUser && listener != null) listener.onSideSelected(1);
    }
}
