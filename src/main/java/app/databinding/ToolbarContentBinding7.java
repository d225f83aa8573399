/*
 * Binds a LinearLayout root that contains an included toolbar layout plus five views found by id.
 * mapBindings fills seven slots, using includes for slot 1 and viewIds for slots 2 to 6, and the
 * constructor stores this binding in the included binding's p field. l(), f() and j() each act on
 * this binding's own bits and then call l(), g() or j() on the toolbar binding. o() sets bit 1
 * when it is called with index 0 and flags 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarContentBinding7 extends ToolbarBaseBinding3 {

    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        String layoutArray = "toolbar_main";
        // The slot 1 in this call is the same index the constructor casts to ToolbarBaseBinding;
        // toolbar_main is the included layout's name.
        ToolbarContentBinding7.includes.a(0, new int[] { 1 }, new int[] { 2131559014 }, new String[] { layoutArray });
        ToolbarContentBinding7.viewIds.put(2131363121, 2);
        ToolbarContentBinding7.viewIds.put(2131363079, 3);
        ToolbarContentBinding7.viewIds.put(2131364262, 4);
        ToolbarContentBinding7.viewIds.put(2131362710, 5);
        ToolbarContentBinding7.viewIds.put(2131362503, 6);
    }

    public ToolbarContentBinding7(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, ToolbarContentBinding7.includes, ToolbarContentBinding7.viewIds));
    }

    private ToolbarContentBinding7(View view, DataBindingComponent bindingComponent, Object[] obj) {
        super(bindingComponent, view, (ToolbarBaseBinding)obj[1]);
        ViewDataBinding binding = this.toolbar;
        if(binding != null) {
            binding.p = this;
        }

        ((LinearLayout)obj[0]).setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void f() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        this.toolbar.g();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The toolbar is checked outside the lock, so a parent with no bits set still reports true
        // when the included binding does.
        if(this.toolbar.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized(this) {
            // l() owns bit 2 and o() owns bit 1, so the two can be told apart; calling l() and
            // then o(0, 0, ref) leaves dirtyFlags at 3.
            this.dirtyFlags = 2L;
        }

        this.toolbar.l();
        this.q();
    }

    @Override
    public final boolean o(int i, int flags, Object ref) {
        boolean z = false;
        if(i != 0) {
            return false;
        }

        ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding)ref;
        if(flags == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            z = true;
        }

        return z;
    }

    @Override
    public final boolean u(int index, Object viewModel) {
        return true;
    }

}
