/*
 * Binds an order status layout to a base binding that keeps only one TextView, slot 5 of the
 * six-slot array that mapBindings fills from sIncludedViewIds. Slots 1 to 4 are cast to their view
 * types, and the root ConstraintLayout's tag is cleared before the root is tagged with this
 * binding. l sets dirtyFlags to 1 under the lock and calls q; f clears the flag and j tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderStatusBinding extends SingleTextBaseBinding {
    public static final SparseIntArray sIncludedViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIncludedViewIds.put(2131362876, 1);
        sIncludedViewIds.put(2131362835, 2);
        sIncludedViewIds.put(2131363926, 3);
        sIncludedViewIds.put(2131363898, 4);
        sIncludedViewIds.put(2131363959, 5);
    }

    public OrderStatusBinding(@NonNull final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIncludedViewIds));
    }

    private OrderStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that slot has another type, so
        // the layout ids and these casts must agree.
        super(bindingComponent, root, (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        // Only type-checked; these views are not kept.
        final AppCompatImageView statusIcon = (AppCompatImageView)bindings[2];
        final ImageView iconView = (ImageView)bindings[1];
        final TextView secondText = (TextView)bindings[4];
        final TextView firstText = (TextView)bindings[3];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
        // Returns true for every id and value without storing anything.
        return true;
    }
}
