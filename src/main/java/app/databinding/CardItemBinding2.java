/*
 * Binds a layout with a LinearLayout root and no bound variables, using the same two-step
 * construction as the other bindings here: mapBindings fills a five-slot array whose slot 0 is the
 * root and whose slots 1 to 4 come from viewIds. The root is cast only to clear its tag, and the
 * base class receives the view argument instead. Dirty state is one long, set to 1 by l() and
 * cleared by f().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class CardItemBinding2 extends BaseLayoutBinding {
    /**
     * Begins at -1, with all bits set; the l() call at the end of construction replaces it with 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131362495, 1);
        viewIds.put(2131362688, 2);
        viewIds.put(2131362042, 3);
        viewIds.put(2131364187, 4);
    }

    public CardItemBinding2(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }


    private CardItemBinding2(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view);
        ((LinearLayout)objects[0]).setTag(null);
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
