/*
 * Binds a button layout whose root is a ConstraintLayout and which has no data variables. The
 * public constructor maps the view tree into seven slots, and the private one hands slot 0 to the
 * base class and requests a first rebind. executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

/**
 * Button layout with a root constraint layout.
 */
public final class ConstraintButtonsBinding extends ConstraintRootBinding3 {

    /**
     * View ids.
     */
    public static final SparseIntArray DIRTY_IDS = new SparseIntArray();

    /**
     * Dirty values mask.
     */
    public long dirtyFlags = -1L;

    static {
        // Keys are layout view ids and values are slot indices 1 to 6 in the array mapBindings
        // returns. Slot 0 holds the root, which is why the constructor asks for 7 slots.
        DIRTY_IDS.put(R.id.divider_start, 1);
        DIRTY_IDS.put(R.id.landing_arrow, 2);
        DIRTY_IDS.put(R.id.two, 3);
        DIRTY_IDS.put(R.id.one, 4);
        DIRTY_IDS.put(R.id.bottom_frame, 5);
        DIRTY_IDS.put(R.id.divider, 6);
    }

    /**
     * Constructor.
     *
     * @param rootView         root view.
     * @param bindingComponent binding component.
     */
    public ConstraintButtonsBinding(@NonNull final View rootView, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, DIRTY_IDS));
    }

    /**
     * Constructor
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param views            parsed views.
     */
    private ConstraintButtonsBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, (ConstraintLayout) views[0]);
        constraintRoot.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial -1 with 1, so hasPendingBindings stays true until
        // executeBindings resets the mask to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The layout has no observed fields or variables, so o never reports a change and u returns
     * true for any variable id without storing it.
     */
    @Override
    public final boolean o(int field, int value, Object changed) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        return true;
    }
}
