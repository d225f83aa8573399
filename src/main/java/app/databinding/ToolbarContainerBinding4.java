/*
 * Binds a container layout whose slot 1 holds a ToolbarBaseBinding stored as content. This binding
 * has no variables of its own. executeBindings clears its flags and forwards to content, while
 * invalidateAll and hasPendingBindings cover both this binding and content. A change reported for
 * local field 0 sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ToolbarContainerBinding4 extends AccountContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends one view id to slot 2; slot 0 is the root and slot 1 the toolbar binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.a(0,
                new int[]{1},
                new int[]{2131559014},
                new String[]{"toolbar_main"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362171, 2);
    }

    public long mDirtyFlags;

    public ToolbarContainerBinding4(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is already a binding, so it goes to the superclass without wrapping.
        super(root, bindingComponent, (ToolbarBaseBinding) bindings[1]);
        FrameLayout toolbar = (FrameLayout) bindings[2];
        // invalidateAll at the end of the constructor replaces this with 2.
        this.mDirtyFlags = -1L;
        ViewDataBinding contentBinding = this.content;
        if (contentBinding != null) {
            contentBinding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        content.g();
    }

    /**
     * Reports pending work if this binding's own flags or content has any.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is bit 0x2, the full-invalidation bit; content is invalidated as well, so both
            // rewrite their views on the next pass.
            mDirtyFlags = 2;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the toolbar binding, is observed; a field id 0 change sets bit 0x1,
        // and anything else returns false.
        switch (localFieldId) {
            case 0:
                ToolbarBaseBinding toolbarMain = (ToolbarBaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }



}
