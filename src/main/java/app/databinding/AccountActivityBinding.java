/*
 * Binds an activity layout whose ConstraintLayout root holds an included toolbar layout and a
 * fragment container, and it keeps no variables of its own. The views are located once by
 * mapBindings and handed to the base binding, and the include's binding is then linked back to
 * this one. One dirtyFlags word, guarded by synchronizing on this, tracks pending work: bit 0x2
 * comes from invalidateAll and bit 0x1 from a change the include reports. executeBindings clears
 * that word and then forwards to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class AccountActivityBinding extends HeaderBinding3 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots, and slot 0 is the root; the include under slot 0 is declared
        // by its layout name and layout id and lands in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_account"},
            new int[] {1},
            new int[] {2131559010});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by id but is never passed to the base binding.
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }

    /**
     * Every bit is set at first, until the constructor's invalidateAll replaces the value with
     * 0x2.
     */
    public long dirtyFlags = -1L;

    public AccountActivityBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private AccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ToolbarActionsBinding) bindings[1],
                (ConstraintLayout) bindings[0]
        );
        // Setting mContainingBinding lets the library route the include's rebind requests through
        // this outer binding.
        ViewDataBinding binding = headerInclude;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be read back with
        // getTag and the same key.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // None of this layout's own views take values, so clearing the flags is the whole local
        // step; executeBindingsOn then runs any bindings pending on the include.
        executeBindingsOn(headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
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
                return onChangeHeaderInclude((ToolbarActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(ToolbarActionsBinding changedBinding, int fieldId) {
        // Only field id 0 marks the header dirty. For example, after invalidateAll the flags go
        // from 0x2 to 0x3; any other id returns false and leaves them unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
