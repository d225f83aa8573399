/*
 * Binds a LinearLayout root that includes a toolbar layout and holds a FrameLayout content area,
 * treating the toolbar's binding as a child. The constructor maps three slots and sets the child's
 * p field to this binding. It then clears the root tag, registers on the root view and calls l().
 * f(), j() and l() act on this binding's flags and then call into the child, so pending work in
 * the toolbar alone makes j() true. o() reacts only to field 0 of the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

public final class ToolbarContainerBinding extends ContentBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"toolbar_main"};
        // Includes the toolbar at slot 1 inside the root at slot 0; slot 1 is where the
        // constructor reads the child binding.
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_main}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }

    public ToolbarContainerBinding(@NonNull View rootView, DataBindingComponent component) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(rootView, component, (ToolbarBaseBinding) bindings[1]);
        FrameLayout content = (FrameLayout) bindings[2];
        // Link the included toolbar back to this binding
        ViewDataBinding included = this.contentBinding;
        if (included != null) {
            included.p = this;
        }
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        contentBinding.g();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // Bit 0x2 marks a reset, kept apart from the 0x1 bit that o() sets for child changes.
            mDirtyFlags = 0x2L;
        }
        contentBinding.l();

        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding item = (ToolbarBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
