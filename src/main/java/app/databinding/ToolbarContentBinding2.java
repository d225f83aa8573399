/*
 * Wraps an included toolbar binding inside a LinearLayout root and forwards its refresh work to
 * it. The constructor casts slot 1 to the toolbar and slot 0 to the root, tags the root and calls
 * l(), which marks both bindings. Only a toolbar change (o() case 0) sets a bit here. u() stores a
 * ButtonClickListener for id 23 without marking anything, and f() clears the bits, then calls g()
 * on the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;

public final class ToolbarContentBinding2 extends ViewModelBaseBinding  {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slot 1 named here is the one the constructor casts to the toolbar binding, and the id
        // map adds slot 2, which makes the 3 slots requested below.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.a(0, new int[]{1}, new int[]{2131559014}, new String[]{"toolbar_main"});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362483, 2);
    }

    public ToolbarContentBinding2(@NonNull View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.n(bindingComponent, rootView, 3, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private ToolbarContentBinding2(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(rootView, bindingComponent, (ToolbarBaseBinding) bindings[1]);

        if (this.toolbarBinding != null) {
            this.toolbarBinding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);

        rootView.setTag(2131362219, this);

        l();
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        // Stores the listener with no dirty bit and no q() call, and f() does not read it.
        if (23 == i) {
            viewModel = (ButtonClickListener) baseViewModel;
            return true;
        }
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        toolbarBinding.g();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onChangeToolbarBinding(i2);
        }
        return false;
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // 4 is bit 0x4 alone. Any nonzero value keeps j() true until f() runs, and
            // toolbarBinding.l() marks the nested binding too.
            this.dirtyFlags = 4;
        }

        toolbarBinding.l();
        q();
    }

    /**
     * Ignores nonzero sub ids and otherwise sets bit 0x1, so j() reports pending until the next
     * f().
     */
    private boolean onChangeToolbarBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

}
