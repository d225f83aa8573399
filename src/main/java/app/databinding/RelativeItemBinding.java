/*
 * Binds a layout with a RelativeLayout root and one view found by id, with no variables.
 * mapBindings fills a two-slot array: slot 0 is the root and slot 1 comes from viewIdIndex. The
 * private constructor clears the root's tag, stores this binding on the view under a keyed tag and
 * calls l(), which sets flags to 1 and then calls q().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class RelativeItemBinding extends BaseLayoutBinding {

    /**
     * Named flags here rather than dirtyFlags, but used the same way: -1 at start, 1 after l() and
     * 0 after f().
     */
    public long flags = -1L;
    public static final SparseIntArray viewIdIndex;


    static  {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131364259, 1);
    }

    public RelativeItemBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,  view, 2, null, viewIdIndex));
    }

    @Override
    public final void f() {
        synchronized(this) {
            this.flags = 0L;
        }
    }


    @Override
    public final boolean j() {
        synchronized(this) {
            if(this.flags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void l() {
        synchronized(this) {
            flags = 1L;
        }

        q();
    }


    @Override
    public final boolean o(int index, int flags, Object ref) {
        return false;
    }

    private RelativeItemBinding(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view);
        ((RelativeLayout)objects[0]).setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final boolean u(int index, Object viewModel) {
        return true;
    }
}
