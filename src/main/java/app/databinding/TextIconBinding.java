/*
 * Binds a ConstraintLayout layout with three children found by id and no variables, on top of
 * EmptyStateBaseBinding. mapBindings returns four slots: slot 0 is the root, cast for the base
 * constructor, and slots 1 to 3 come from viewIds. Dirty state is a single long under this
 * object's monitor. It is -1 until l() sets it to 1 during construction, and 0 after f().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class TextIconBinding extends EmptyStateBaseBinding {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362305, 1);
        viewIds.put(2131362304, 2);
        viewIds.put(2131362309, 3);
    }

    public TextIconBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Passing null for the includes argument tells mapBindings that this layout has no
        // included bindings.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private TextIconBinding(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view, (ConstraintLayout)objects[0]);
        this.container.setTag(null);
        view.setTag(2131362219, this);
        l();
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
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        q();
    }


    @Override
    public final boolean o(int index, int flags, Object ref) {
        return false;
    }


    @Override
    public final boolean u(int index, Object viewModel) {
        return true;
    }
}
