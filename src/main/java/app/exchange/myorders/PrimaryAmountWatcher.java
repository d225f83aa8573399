/*
 * Watches the primary amount field, input2. When input2 empties, it clears the derived
 * denomination and volume amounts. It turns a leading point into "0.". For orders other than
 * market orders, it recomputes the amounts from both fields through OrderFragment.convertAmounts.
 */
package app.exchange.myorders;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import ralrevik.application.data.remote.apimanager.OrderType2;

public final class PrimaryAmountWatcher implements TextWatcher {
    public final OrderFragment fragment;

    public PrimaryAmountWatcher(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void afterTextChanged(@NonNull Editable editable) {
        OrderFragment orderFragment = this.fragment;
        if (TextUtils.isEmpty(orderFragment.binding.input2.getText())) {
            orderFragment.setDenominationAmount("");
            orderFragment.setVolumeAmount("");
        }
        if (orderFragment.getOrderType() != OrderType2.Market.getValue()) {
            // A set hasAmountInput flag is consumed here and skips exactly one conversion.
            if (orderFragment.getHasAmountInput()) {
                orderFragment.setHasAmountInput(false);
            } else {
                // The first argument is input2's new text and the second is input1's current text.
                OrderFragment.convertAmounts(orderFragment, editable.toString(), orderFragment.binding.input1.getText().toString());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        OrderFragment orderFragment = this.fragment;
        // This repeats the clearing in afterTextChanged, and both read input2 directly rather than
        // the passed text.
        if (TextUtils.isEmpty(orderFragment.binding.input2.getText())) {
            orderFragment.setDenominationAmount("");
            orderFragment.setVolumeAmount("");
        }
        if (text.startsWith(".")) {
            // Typing '.' into an empty field gives "0.". The setText call re-enters this watcher,
            // but "0." no longer starts with '.', so the replacement does not repeat.
            orderFragment.binding.input2.setText("0.");
            // The cursor moves to the end so that typing continues after the point.
            orderFragment.binding.input2.setSelection(orderFragment.binding.input2.length());
        }
    }
}
