/*
 * Binds a layout of radio options that has no variables, no observed fields and no includes, so
 * its only work is wiring views. The constructor maps 24 slots by id, builds the nested
 * TwoButtonLayoutBinding2 from slot 1 when that view exists, and hands typed views to
 * OrderSideBinding. executeBindings only clears mDirtyFlags, so rebinding sets no view properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class RadioOptionsBinding extends OrderSideBinding {
    /**
     * Maps ids to slots 1 through 23; slot 0 is the root LinearLayout, whose tag the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * All bits are set at creation; invalidateAll in the constructor replaces this with 1.
     */
    public long mDirtyFlags = -1L;
    
    public RadioOptionsBinding(@NonNull
    final View root, final DataBindingComponent bindingComponent) {
        // No include table is passed: slot 1 is found by id and turned into a binding with
        // TwoButtonLayoutBinding2.bind instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    
    private RadioOptionsBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // When slot 1 is null the superclass receives null for that nested binding; every other
        // slot is cast to the view type the superclass takes.
        super(bindingComponent, root, (ImageView)bindings[2], (LinearLayout)bindings[19],
                bindings[1] != null ? TwoButtonLayoutBinding2.bind((View)bindings[1]) : null, (LinearLayout)bindings[16], (LinearLayout)bindings[7], (LinearLayout)bindings[13], (LinearLayout)bindings[10], (LinearLayout)bindings[4], (RadioButton)bindings[18], (RadioButton)bindings[9], (RadioButton)bindings[15], (RadioButton)bindings[12], (RadioButton)bindings[6], (TextView)bindings[17], (AppCompatTextView)bindings[21], (TextView)bindings[8], (TextView)bindings[14], (TextView)bindings[11], (TextView)bindings[5], (AppCompatTextView)bindings[23]);
        ((LinearLayout)bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed key so it can be read back from the view
        // with getTag.
        root.setTag(2131362219, this);
        this.invalidateAll();
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        RadioOptionsBinding.sViewsWithIds.put(2131362464, 1);
        RadioOptionsBinding.sViewsWithIds.put(2131361923, 2);
        RadioOptionsBinding.sViewsWithIds.put(2131364020, 3);
        RadioOptionsBinding.sViewsWithIds.put(2131363056, 4);
        RadioOptionsBinding.sViewsWithIds.put(2131363937, 5);
        RadioOptionsBinding.sViewsWithIds.put(2131363395, 6);
        RadioOptionsBinding.sViewsWithIds.put(2131363053, 7);
        RadioOptionsBinding.sViewsWithIds.put(2131363934, 8);
        RadioOptionsBinding.sViewsWithIds.put(2131363392, 9);
        RadioOptionsBinding.sViewsWithIds.put(2131363055, 10);
        RadioOptionsBinding.sViewsWithIds.put(2131363936, 11);
        RadioOptionsBinding.sViewsWithIds.put(2131363394, 12);
        RadioOptionsBinding.sViewsWithIds.put(2131363054, 13);
        RadioOptionsBinding.sViewsWithIds.put(2131363935, 14);
        RadioOptionsBinding.sViewsWithIds.put(2131363393, 15);
        RadioOptionsBinding.sViewsWithIds.put(2131363052, 16);
        RadioOptionsBinding.sViewsWithIds.put(2131363894, 17);
        RadioOptionsBinding.sViewsWithIds.put(2131363391, 18);
        RadioOptionsBinding.sViewsWithIds.put(2131362210, 19);
        RadioOptionsBinding.sViewsWithIds.put(2131364004, 20);
        RadioOptionsBinding.sViewsWithIds.put(2131363785, 21);
        RadioOptionsBinding.sViewsWithIds.put(2131363907, 22);
        RadioOptionsBinding.sViewsWithIds.put(2131363845, 23);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only resets the flags and hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean u(final int variableId, final Object value) {
        // Every variable id is accepted and ignored.
        return true;
    }
    
    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        // No field changes are tracked, so change notifications never mark this binding dirty.
        return false;
    }
}
