/*
 * Binds the main activity layout: a LinearLayout root with an included toolbar in slot 1 and a
 * navigation host found by id in slot 2. The toolbar's binding is linked back to this one, and
 * work cascades to it: invalidateAll also invalidates the toolbar, and executeBindings runs the
 * toolbar's pending bindings. Dirty bits: 0x2 comes from invalidateAll, and 0x1 is set when the
 * toolbar reports field id 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class MainActivityBinding extends ToolbarIncludeBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // Declares the include that sits under root slot 0 and lands in slot 1, by its layout name
        // and layout id.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_main"},
            new int[] {1},
            new int[] {2131559014});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by id but is not passed on; the base binding takes only the toolbar.
        sViewsWithIds.put(R.id.navHostFragment, 2);
    }

    public long dirtyFlags = -1L;

    public MainActivityBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent,
                (ToolbarBaseBinding) bindings[1]
        );
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            // Linking the toolbar lets the library route its rebind requests through this outer
            // binding.
            binding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, under the lock; the toolbar is asked only
        // when they are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBaseBinding changedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a toolbar change with field id 0 after invalidateAll turns 0x2
                    // into 0x3.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
