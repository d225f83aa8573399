/*
 * Binds a container layout holding a RecyclerView in slot 1 of a two-slot array; the base binding
 * receives only the component and the root. The constructor stores this binding on the root and
 * calls l, which sets dirtyFlags to 1 under the lock and then calls q. f resets the flag and j
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerContainerBinding extends BaseViewBinding {
    public static final SparseIntArray sIncludedViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIncludedViewIds.put(2131363463, 1);
    }

    public RecyclerContainerBinding(@NonNull final View root, final DataBindingComponent bindingComponent) {
        // The array size 2 is the one id in sIncludedViewIds plus slot 0 for the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sIncludedViewIds));
    }

    private RecyclerContainerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        // Only type-checked; the list is not kept.
        final RecyclerView recyclerView = (RecyclerView)bindings[1];
        ((FrameLayout)bindings[0]).setTag((Object)null);
        root.setTag(2131362219, (Object)this);
        this.l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public final boolean o(final int id, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean u(final int id, final Object baseViewModel) {
        return true;
    }
}
