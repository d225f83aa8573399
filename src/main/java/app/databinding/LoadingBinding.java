/*
 * Binds a loading layout holding a single ProgressBar, which mapBindings places in slot 1 of a
 * two-slot array and which is passed to the base binding. The constructor stores this binding on
 * the root view and calls l, which marks it dirty and calls q. f and j clear and test that flag
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoadingBinding extends ProgressBaseBinding {
    public static final SparseIntArray sIncludedViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIncludedViewIds.put(2131363366, 1);
    }

    public LoadingBinding(@NonNull final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sIncludedViewIds));
    }

    private LoadingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ProgressBar)bindings[1]);
        // The -1 written here is replaced by 1 when l runs at the end of the constructor.
        this.dirtyFlags = -1L;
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
