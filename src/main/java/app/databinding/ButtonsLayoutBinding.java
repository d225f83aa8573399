/*
 * Binds a layout whose ConstraintLayout root has no bound variables. The public constructor has
 * mapBindings collect the root and five views found by id into a six-slot array, and the private
 * constructor passes slot 0 to the base class. A single long of dirty bits, guarded by this
 * object's monitor, is raised by l(), cleared by f() and read by j().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ButtonsLayoutBinding extends LayoutBaseBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static  {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131362125, 1);
        viewIdIndex.put(2131362741, 2);
        viewIdIndex.put(2131364020, 3);
        viewIdIndex.put(2131361984, 4);
        viewIdIndex.put(2131361990, 5);
    }

    public ButtonsLayoutBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // The array must exist before super(...) runs, and a constructor may only open with
        // this(...) or super(...), so the mapping is done here and handed to the private
        // constructor.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdIndex));
    }

    private ButtonsLayoutBinding(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view, (ConstraintLayout) objects[0]);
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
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
