package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binds layout_order_filter_options, the order filter sheet's views, looked up by their ids; the
 * included two-button row gets its own binding.
 */
public final class OrderFilterOptionsBinding extends TradeDetailsBaseBinding {
    public long mDirtyFlags = -1;

    public OrderFilterOptionsBinding(@NonNull View view) {
        super(null, view, (TextView) view.findViewById(R.id.amountText), null, null,
                TwoButtonLayoutBinding.bind(view.findViewById(R.id.includedLayout)), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
