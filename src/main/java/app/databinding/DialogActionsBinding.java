/*
 * Binds the dialog actions layout. The constructor collects the root and four views into a
 * five-slot array via sIncludedViewIds, hands two Buttons and two TextViews to the base binding,
 * stores itself on the root and requests a first bind. dirtyFlags, guarded by this object's lock,
 * records whether a rebind is pending: l sets it to 1 and calls q, f clears it, and j reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogActionsBinding extends DialogActionsBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so four
     * ids need an array of five.
     */
    public static final SparseIntArray sIncludedViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIncludedViewIds.put(2131364305, 1);
        sIncludedViewIds.put(2131364207, 2);
        sIncludedViewIds.put(2131361985, 3);
        sIncludedViewIds.put(2131361992, 4);
    }

    public DialogActionsBinding(@NonNull final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIncludedViewIds));
    }

    private DialogActionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[3], (Button)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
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
