/*
 * Concrete binding for a ConstraintLayout root with twelve id-mapped views, spread over thirteen
 * slots by mapBindings. The constructor passes eleven of them, a mix of plain Views and
 * AppCompatTextViews, to TextViewsBinding, clears the root tag, stores itself on root and
 * invalidates. With no variables or observed fields, its only state is mDirtyFlags, which
 * invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ProfileDetailsBinding extends TextViewsBinding  {

    /**
     * Each of the twelve ids gets its own slot, 1 to 12, so mapBindings is asked for 13 slots,
     * leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364378, 1);
        sViewsWithIds.put(2131363823, 2);
        sViewsWithIds.put(2131363553, 3);
        sViewsWithIds.put(2131363822, 4);
        sViewsWithIds.put(2131363554, 5);
        sViewsWithIds.put(2131363744, 6);
        sViewsWithIds.put(2131363555, 7);
        sViewsWithIds.put(2131362408, 8);
        sViewsWithIds.put(2131363772, 9);
        sViewsWithIds.put(2131363774, 10);
        sViewsWithIds.put(2131363773, 11);
        sViewsWithIds.put(2131364379, 12);
    }

    public ProfileDetailsBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProfileDetailsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go up in the order 3, 5, 7, 6, 9, 11, 10, 4, 2, 1, 12; slot 8 is the only
        // id-mapped slot not passed up.
        super(bindingComponent, root, (View) bindings[3], (View) bindings[5], (View) bindings[7],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
                (View) bindings[1], (View) bindings[12]);
        LinearLayoutCompat compatLayout = (LinearLayoutCompat) bindings[8];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(2131362219, this);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for any ids and object.
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
