/*
 * Binds a layout whose single slot is the root ShimmerFrameLayout, so no id table is needed and
 * null is passed for it. Dirty tracking is one bit: the constructor's l() sets it, f() clears it
 * without touching the view, and j() reports it under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBinding extends ViewBindingBase {

    public long dirtyFlags = -1L;

    public ShimmerLayoutBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // One slot, the root, and null for both include and id table.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 1, null, null));
    }

    private ShimmerLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        view.setTag(2131362219, this);
        // Marks the binding dirty once the root carries its tag.
        l();
    }

    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q();
    }

    /**
     * Returns false for every source; the layout observes nothing.
     */
    @Override
    public boolean o(int sourceId, int fields, Object object) {
        return false;
    }

    /**
     * Accepts any variable without storing it.
     */
    @Override
    public boolean u(int fields, Object baseViewModel) {
        return true;
    }
}
