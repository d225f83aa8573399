package ralrevik.application.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ralrevik.application.R;

/**
 * Buy/sell selector of the order form: a buy side and a sell side, each showing the balance that
 * side spends. One side is selected at a time: it is filled with its side's colour (green buy, red
 * sell) in white, the other grey in black.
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
        for (TextView side : new TextView[]{buyBalanceTextView, sellBalanceTextView}) {
            side.setGravity(Gravity.CENTER);
            side.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            addView(side, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        paint();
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
        paint();
        if (fromUser && listener != null) listener.onSideSelected(0);
    }

    /** Selects the sell side; fromUser tells a tap from a selection made by the screen. */
    public void selectSell(boolean fromUser) {
        buyBalanceTextView.setSelected(false);
        sellBalanceTextView.setSelected(true);
        paint();
        if (fromUser && listener != null) listener.onSideSelected(1);
    }

    /** Fills the selected side with its colour and greys the other. */
    private void paint() {
        paint(buyBalanceTextView, R.color.buyTradeColor);
        paint(sellBalanceTextView, R.color.sellTradeColor);
    }

    private void paint(TextView side, int colour) {
        side.setBackgroundColor(side.isSelected() ? ContextCompat.getColor(getContext(), colour)
                : ContextCompat.getColor(getContext(), R.color.light_grey2));
        side.setTextColor(side.isSelected() ? Color.WHITE : Color.BLACK);
    }
}
