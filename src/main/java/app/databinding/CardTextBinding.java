/*
 * Binds a layout rooted at a LinearLayout, with three more indexed views, and exposes no views or
 * variables of its own. The constructor's l() sets dirtyFlags to 0x1, j() reports whether it is
 * still set, and f() clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class CardTextBinding extends BaseTextBinding {

    /**
     * Indices 1 to 3 by view resource id. With the root at 0, that gives the 4 requested in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362037, 1);
        sViewsWithIds.put(2131363754, 2);
        sViewsWithIds.put(2131363821, 3);
    }


    public CardTextBinding(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        ((LinearLayout) objArr[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        l();
    }


    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        this.q();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    /**
     * Accepts every id and discards the value, returning true.
     */
    @Override
    public final boolean u(int fieldId, Object flag) {
        return true;
    }

    @Override
    public final boolean o(int fieldId, int index, Object view) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }
}
