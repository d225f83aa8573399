/*
 * Concrete binding for a layout read as a single ConstraintLayout. It gets a one-slot array with
 * no ID table, clears that view's tag, tags the root with itself and calls l(). Like its siblings
 * it keeps one dirtyFlags long under the instance lock, set by l(), tested by j() and zeroed by
 * f().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SimpleConstraintBinding extends BaseBinding {
    public long dirtyFlags = -1;

    public SimpleConstraintBinding(@NonNull View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.n(component, root, 1, null, null));
    }

    private SimpleConstraintBinding(View root, DataBindingComponent component, Object[] bindings) {
        // BaseBinding takes only the root and the component, so no view fields are passed up.
        super(root, component);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(2131362219, this);
        l();
    }

    @Override
    public final boolean u(int i, Object viewModel) {
        return true;
    }

    @Override
    public final boolean o(int i, int field, Object object) {
        return false;
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.q();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized(this) {
            long clean = 0;
            this.dirtyFlags = clean;
        }

    }
}
