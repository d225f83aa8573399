/*
 * Binds a profile item layout's image and four text views, rooted in a ConstraintLayout, to the
 * superclass fields without any bound expressions. The public constructor gathers six slots
 * through ViewDataBinding.n. The private constructor casts them, tags the root and calls l().
 * After that, f() only clears the single dirty bit and u() and o() change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileItemBinding extends app.databinding.ImageTextBaseBinding {

    /**
     * Maps five view ids to slots 1 to 5, and slot 0 is the root ConstraintLayout, which gives the
     * six slots requested below.
     */
    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags = -1L;

    static {
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362769, 1);

        viewsWithIds.put(2131364305, 2);
        viewsWithIds.put(2131364194, 3);
        viewsWithIds.put(2131364228, 4);
        viewsWithIds.put(2131364303, 5);
    }

    public ProfileItemBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.n(bindingComponent, rootView, 6, null, viewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private ProfileItemBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slots are passed in superclass order, not slot order; for example, the TextView at
        // slot 2 goes last.
        super(bindingComponent, rootView, (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        rootView.setTag(2131362219, this);

        l();
    }

    /**
     * Returns true for every variable id without storing anything.
     */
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

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the one bit that j() reports, then calls q().
     */
    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        q();
    }

}
