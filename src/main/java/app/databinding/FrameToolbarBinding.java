/*
 * Concrete binding for a ConstraintLayout root holding a FrameLayout, an included toolbar layout
 * and a second FrameLayout, spread over four slots by mapBindings. The constructor links the
 * nested toolbar binding back to this one, clears view tags, stores itself on root and
 * invalidates. invalidateAll, hasPendingBindings and executeBindings each act on this binding's
 * flags and also call into the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameToolbarBinding extends FrameToolbarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The call passes 1, the slot list {2}, a layout number and the name toolbar_main; slot 2
        // is exactly the one the constructor reads as the ToolbarBaseBinding.
        sIncludes.a(1,
            new int[] {2},
            new int[] {2131559014},
            new String[] {"toolbar_main"});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the only view found by id alone, and the constructor reads it as the second
        // FrameLayout.
        sViewsWithIds.put(2131363256, 3);
    }

    public FrameToolbarBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FrameToolbarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], bindingComponent, (ToolbarBaseBinding) bindings[2]);
        FrameLayout fragmentContainer = (FrameLayout) bindings[3];
        // the included toolbar binding reports to this binding
        ViewDataBinding includedBinding = toolbar;
        if (includedBinding != null) {
            includedBinding.mContainingBinding = this;
        }
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        // Stores this binding on root under a fixed key, so getTag with that key returns it.
        root.setTag(2131362219, this);
        // The mDirtyFlags initializer has already run here, and invalidateAll replaces its
        // all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Flags are cleared before the toolbar call, so any bit set during or after that call
        // survives.
        toolbar.g();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both checks in hasPendingBindings see pending work
        // afterwards.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Checked outside the lock: pending work in the nested toolbar binding alone is enough
            // to report true.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        // Only local field 0, read as the toolbar binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBaseBinding Toolbar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps a pending full-rebind bit, e.g. 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        // Returns true for any id and ignores the value; this binding declares no variable fields.
        return true;
    }

    // bit 0: toolbar changed, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
