/*
 * Binds a swipe item layout whose root is a SwipeLayout and hands only that root to the
 * superclass. The public constructor collects 22 slots through ViewDataBinding.n using the id map.
 * The private constructor tags the root with this binding and calls l(). There are no variables or
 * observed fields: u() returns true for every id, o() returns false, and f() just clears the
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.SwipeLayout;

public final class SwipeItemBinding extends SwipeItemBaseBinding {

    /**
     * Maps 21 view ids to slots 1 to 21, and slot 0 is the root SwipeLayout, which gives the 22
     * slots requested below.
     */
    public static final SparseIntArray viewsWithIds;
    
    /**
     * Starts at -1 with every bit set. The constructor's l() replaces it with 0x1, and f() resets
     * it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362555, 1);

        viewsWithIds.put(2131362569, 2);
        viewsWithIds.put(2131362384, 3);
        viewsWithIds.put(2131362199, 4);
        viewsWithIds.put(2131362376, 5);
        viewsWithIds.put(2131362850, 6);
        viewsWithIds.put(2131364221, 7);
        viewsWithIds.put(2131364265, 8);
        viewsWithIds.put(2131364218, 9);
        viewsWithIds.put(2131364283, 10);
        viewsWithIds.put(2131364262, 11);
        viewsWithIds.put(2131364219, 12);
        viewsWithIds.put(2131364223, 13);
        viewsWithIds.put(2131364216, 14);
        viewsWithIds.put(2131362175, 15);
        viewsWithIds.put(2131362117, 16);
        viewsWithIds.put(2131362717, 17);
        viewsWithIds.put(2131363874, 18);
        viewsWithIds.put(2131362110, 19);
        viewsWithIds.put(2131362770, 20);
        viewsWithIds.put(2131363989, 21);
    }

    public SwipeItemBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.n(bindingComponent, rootView, 22, null, viewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private SwipeItemBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (SwipeLayout) bindings[0]);

        ((SwipeLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under a fixed tag key.
        rootView.setTag(2131362219, this);

        l();
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Reports pending work only while the bit from l() has not yet been cleared by f().
     */
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        q();
    }

}
