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
        String obj = editable.toString();
        OrderFragment orderFragment = this.fragment;
        // Unlike the primary field, every change converts, whatever the order type.
        OrderFragment.convertAmounts(orderFragment, orderFragment.binding.input2.getText().toString(), obj);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj = charSequence.toString();
        if (obj.startsWith(".")) {
            OrderFragment orderFragment = this.fragment;
            // Same leading-dot rewrite as the primary field; the re-entry with "0." does not match
            // again.
            orderFragment.binding.input1.setText("0.");
            orderFragment.binding.input1.setSelection(orderFragment.binding.input1.length());
        }
    }
}
