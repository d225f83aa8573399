/*
 * Watches the secondary amount field, input1. It recomputes the amounts on every change, whatever
 * the order type, and turns a leading point into "0.".
 */
package app.exchange.myorders;

import android.text.Editable;
import android.text.TextWatcher;

public final class SecondaryAmountWatcher implements TextWatcher {
    public final OrderFragment fragment;

    public SecondaryAmountWatcher(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        OrderFragment orderFragment = this.fragment;
        // The argument order matches PrimaryAmountWatcher: input2's text first and this field's
        // new text second.
        OrderFragment.convertAmounts(orderFragment, orderFragment.binding.input2.getText().toString(), text);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        if (text.startsWith(".")) {
            OrderFragment orderFragment = this.fragment;
            // The nested setText runs this watcher again once, and since "0." does not start with
            // '.', it stops there.
            orderFragment.binding.input1.setText("0.");
            orderFragment.binding.input1.setSelection(orderFragment.binding.input1.length());
        }
    }
}
