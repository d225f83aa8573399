/*
 * Binding for a row with an icon and a text view. The public constructor maps the inflated tree
 * into a slot array, and the private one casts slots 2 and 1 into the image and text views passed
 * to the parent. No variables are bound, so dirtyFlags only records a pending full refresh.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CurrencyRowBinding extends TitleIconBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public CurrencyRowBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // Maps three slots: slot 0 is the root, and slots 1 and 2 are found through the view ids
        // in VIEW_ID_MAP.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    private CurrencyRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view as a keyed tag.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object baseViewModel) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    static {
        // Pairs view ids with the slot indexes the private constructor casts; the static
        // initializer fills it before any constructor can run.
        VIEW_ID_MAP.put(2131363853, 1);
        VIEW_ID_MAP.put(2131362657, 2);
    }
}
