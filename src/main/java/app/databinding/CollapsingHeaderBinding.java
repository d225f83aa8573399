/*
 * Wires a click callback onto the container view. A ButtonClickListener arrives through u() under
 * id 23 and is stored in data with bit 0x1, while the constructor's l() sets 0x2. On the next f(),
 * either bit replaces the container's click listener. It becomes a reused OnClickListenerImpl
 * forwarding to data, or null when data is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class CollapsingHeaderBinding extends ListItemBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first f() that sees non-null data and reused afterwards; only its callback
     * field is swapped.
     */
    public CollapsingHeaderBinding.OnClickListenerImpl clickHandler;
    /**
     * Bit 0x1 marks a new data value and bit 0x2 the reset done by l().
     */
    public long dirtyFlags = -1L;


    static {
        sViewsWithIds.put(2131361909, 2);
        sViewsWithIds.put(2131362144, 3);
        sViewsWithIds.put(2131363701, 4);
        sViewsWithIds.put(2131363705, 5);
        sViewsWithIds.put(2131362736, 6);
        sViewsWithIds.put(2131363694, 7);
        sViewsWithIds.put(2131364215, 8);
        sViewsWithIds.put(2131362719, 9);
    }

    public CollapsingHeaderBinding(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        // The 10 covers the root at 0, container at 1, and the ids mapped to indices 2 to 9.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private CollapsingHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LinearLayout) objArr[1]);
        container.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.q();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean u(int fieldId, Object flag) {
        boolean txtBindingBase = true;
        // 0x17 is 23. Any other id returns false and leaves data alone; a value that is neither a
        // ButtonClickListener nor null throws ClassCastException.
        if (0x17 == fieldId) {
            data = (listeners.ButtonClickListener) flag;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            this.d(23);
            this.q();
        } else {
            txtBindingBase = false;
        }
        return txtBindingBase;
    }

    @Override
    public final boolean o(int fieldId, int index, Object view) {
        return false;
    }

    @Override
    public final void f() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        OnClickListenerImpl callback = null;

        final listeners.ButtonClickListener callback2 = this.data;
        // For example, setting data to a listener X sets 0x1, and f() then creates or reuses
        // clickHandler, points it at X and attaches it. If data is later set to null, callback
        // stays null and the container gets a null listener, while the detached clickHandler still
        // points at X.
        if ((dirty & 0x3) != 0 && callback2 != null) {
            callback = this.clickHandler;
            if (callback == null) {
                callback = new OnClickListenerImpl();
                this.clickHandler = callback;
            }
            callback.callback = callback2;
        }

        if ((dirty & 0x3) != 0) {
            container.setOnClickListener(callback);
        }
    }

    /**
     * Forwards each click, with the clicked view, to callback. f() assigns callback before
     * attaching this listener to the container.
     */
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public listeners.ButtonClickListener callback;

        @Override
        public final void onClick(View view) {
            callback.onButtonClick(view);
        }
    }
}
