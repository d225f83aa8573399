/*
 * Binds the main screen: a root LinearLayout, the included toolbar_main layout in slot 1 and the
 * nav host FrameLayout in slot 2. Its dirty bits follow the pattern of the other generated
 * bindings here. invalidateAll sets bit 1 and cascades to the toolbar, a toolbar change on field 0
 * sets bit 0, and executeBindings clears the bits and then calls g on the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

public final class MainBinding extends ToolbarContainerBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // Sized 3 to match the slot count given to mapBindings; the toolbar include occupies slot
        // 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        final String[] array = new String[1];
        array[0] = "toolbar_main";
        includedLayouts.a(0, new int[]{1}, new int[]{R.layout.toolbar_main}, array);
        (viewsWithIds = new SparseIntArray()).put(R.id.navHostFragment, 2);
    }

    public long dirtyFlags = -1L;

    public MainBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings fills three slots: the root, the toolbar include and the nav host.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private MainBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent, (ToolbarBaseBinding) bindings[1]);
        final FrameLayout layout = (FrameLayout) bindings[2];
        // Links the included toolbar binding back to this binding.
        ViewDataBinding binding = this.mToolbar;
        if (binding != null) {
            binding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding as the root view's tag.
        root.setTag(2131362219, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.mToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.mToolbar.g();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolbarBaseBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0 ORs in bit 0 and returns true; for example, flags 0 become 1, so
     * hasPendingBindings then reports true. Any other field id is ignored.
     */
    private boolean onChangeToolbar(final ToolbarBaseBinding toolbarBaseBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        return true;
    }
}
