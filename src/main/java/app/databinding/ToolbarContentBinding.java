/*
 * Concrete binding for a toolbar layout whose slot-0 view is a LinearLayout. The public
 * constructor gets a six-slot array from ViewDataBinding.n with the static table. The private
 * constructor passes two ToolbarAction views, a Toolbar and a TextView on to ToolbarBinding2, then
 * tags the root with itself and calls l(). Under the instance lock, the dirtyFlags long is set by
 * l(), tested by j() and cleared by f().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.views.ToolbarAction;

public final class ToolbarContentBinding extends ToolbarBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    public ToolbarContentBinding(@NonNull View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.n(component, root, 6, null, viewIdMap));
    }

    private ToolbarContentBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 2 is never read, and slot 5 comes before slot 3 in the argument list.
        super(component, root, (ToolbarAction) bindings[5], (ToolbarAction) bindings[3], (Toolbar) bindings[1],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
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

    static {
        viewIdMap.put(2131363701, 1);
        viewIdMap.put(2131363155, 2);
        viewIdMap.put(2131361954, 3);
        viewIdMap.put(2131363843, 4);
        viewIdMap.put(2131361951, 5);
    }
}
