/*
 * Holds the views of a referral history row, found by view id rather than by binding tags, and
 * hands them to the ChartCardBinding superclass. No view is written: executeBindings only clears
 * the dirty bits. u accepts variable id 16 and rejects every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.data.models.referral.ReferralHistory;

public final class ReferralHistoryItemBinding extends ChartCardBinding {

    /**
     * Maps three layout view ids to slots 1 to 3 of the bindings array; mapBindings uses it for
     * views that carry no binding tag.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363587, 1);
        viewIdMap.put(2131363807, 2);
        viewIdMap.put(2131363767, 3);
    }

    public long dirtyFlags = -1L;

    public ReferralHistoryItemBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        // The array has four slots: the root at 0 plus the three mapped views.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIdMap));
    }

    private ReferralHistoryItemBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 is passed before slot 2, so the superclass parameter order differs from the id
        // map order.
        super(bindingComponent, rootView,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.rootLayout.setTag(null);
        // Tag id under which the binding is stored on its root view
        rootView.setTag(2131362219, this);
        this.invalidateAll();
    }

    @Override
    public final void refreshContent() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate; the rebind it requests only clears the bits again.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object value) {
        switch (variableId) {
            case 16:
                ReferralHistory referral = (ReferralHistory) value;
                return true;
            default:
                return false;
        }
    }
}
