/*
 * Binding for a card layout with no variables: the views are mapped once when the binding is
 * built, and executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardItemBinding extends LabelBinding2 {
    /**
     * Maps five layout view ids to slots 1 to 5 of the array that mapBindings returns; slot 0
     * holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363042, 1);
        sViewsWithIds.put(2131363137, 2);
        sViewsWithIds.put(2131363900, 3);
        sViewsWithIds.put(2131362037, 4);
        sViewsWithIds.put(2131363783, 5);
    }

    public CardItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[5]);
        CardView cardView = (CardView) bindings[4];
        ConstraintLayout labelContainer = (ConstraintLayout) bindings[1];
        LinearLayout rootContainer = (LinearLayout) bindings[2];
        TextView valueTextView = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // tags the root view with this binding
        root.setTag(2131362219, this);
        // Sets the single flag bit so hasPendingBindings reports true until the first
        // executeBindings, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Accepts any variable id and discards the value, so every attempt to set a variable on this
     * binding reports success.
     */
    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
