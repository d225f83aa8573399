/*
 * Binds an item header layout from a six-slot array built by mapBindings. Slots 2 to 5, an
 * ImageView and three TextViews, go to the base binding, and slot 1 is cast to LinearLayout.
 * Construction ends by storing this binding on the root view and calling l, which sets dirtyFlags
 * to 1 and calls q. j reports a nonzero flag and f resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderItemBinding extends ItemHeaderBaseBinding {
    public static final SparseIntArray sIncludedViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIncludedViewIds.put(2131362483, 1);
        sIncludedViewIds.put(2131362843, 2);
        sIncludedViewIds.put(2131364020, 3);
        sIncludedViewIds.put(2131363899, 4);
        sIncludedViewIds.put(2131364269, 5);
    }

    public OrderItemBinding(@NonNull final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIncludedViewIds));
    }

    private OrderItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The TextViews go to the base in slot order 4, 3, 5, not ascending. Reordering the ids in
        // sIncludedViewIds would change which view each base field receives.
        super(bindingComponent, root, (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        // Only type-checked; the layout is not kept.
        final LinearLayout layout = (LinearLayout)bindings[1];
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
