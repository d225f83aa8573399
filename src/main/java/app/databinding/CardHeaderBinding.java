/*
 * Creates the binding for a four-slot layout whose root is a FrameLayout. mapBindings fills slots
 * 1 to 3 through viewIndexes, and the private constructor hands all four views to the
 * ToolbarContentBinding8 constructor. No data is bound, so the whole runtime behavior is the
 * dirtyFlags cycle: invalidateAll sets bit 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class CardHeaderBinding extends ToolbarContentBinding8 {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(2131364087, 3);

        viewIndexes.put(2131362677, 2);

        viewIndexes.put(2131363154, 1);
    }

    public long dirtyFlags = -1L;

    public CardHeaderBinding(@NonNull final View rootView, @NonNull final DataBindingComponent bindingComponent) {

        // The 4 covers slots 0 to 3; a viewIndexes entry of 4 or more would fall outside the
        // array.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, CardHeaderBinding.viewIndexes));
    }

    private CardHeaderBinding(final View rootView, final DataBindingComponent bindingComponent, final Object[] binding) {
        super(bindingComponent, rootView, (FrameLayout) binding[0], (ImageView) binding[2], (LinearLayout) binding[1], (TextView) binding[3]);


        this.frame.setTag(null);

        // Stores this binding as a keyed tag on the root, so getTag with that key returns it.
        rootView.setTag(2131362219, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, @Nullable final Object param) {
        // Every localFieldId falls through to default, since no observable is registered.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean u(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;

        return variableSet;
    }

}
