/*
 * Creates the binding for a twelve-slot layout with a LinearLayout root. The public constructor
 * has ViewDataBinding.mapBindings collect the root's views into an array, placing them by
 * viewIndexes. The private constructor passes nine of those views on to the OrderDetailBinding
 * constructor. No data is bound here, so the only runtime state is dirtyFlags: invalidateAll sets
 * it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports true
 * until that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardDetailBinding extends OrderDetailBinding {

    /**
     * Maps view IDs to their slots in the mapBindings array; slots 1 to 11 each appear once, and
     * slot 0, the root, has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        CardDetailBinding.viewIndexes.put(2131364377, 2);

        CardDetailBinding.viewIndexes.put(2131362828, 4);

        CardDetailBinding.viewIndexes.put(2131362827, 11);

        CardDetailBinding.viewIndexes.put(2131362389, 1);

        CardDetailBinding.viewIndexes.put(2131362516, 3);

        CardDetailBinding.viewIndexes.put(2131363811, 6);
        CardDetailBinding.viewIndexes.put(2131363812, 5);
        CardDetailBinding.viewIndexes.put(2131363814, 7);
        CardDetailBinding.viewIndexes.put(2131363815, 8);
        CardDetailBinding.viewIndexes.put(2131363809, 9);
        CardDetailBinding.viewIndexes.put(2131363817, 10);
    }

    /**
     * -1 sets every bit, so a pending binding is reported even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    public CardDetailBinding(@NonNull final View rootView, @NonNull final DataBindingComponent bindingComponent) {
        // The 12 is the array size and must stay above the largest index in viewIndexes, or a slot
        // would fall outside the array.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, null, CardDetailBinding.viewIndexes));
    }

    private CardDetailBinding(final View rootView, final DataBindingComponent bindingComponent, final Object[] binding) {

        super(bindingComponent, rootView,

                (ImageView) binding[11],
                (ImageView) binding[4],
                (AppCompatTextView) binding[9],
                (AppCompatTextView) binding[6],
                (AppCompatTextView) binding[5],
                (AppCompatTextView) binding[7],
                (AppCompatTextView) binding[8],
                (AppCompatTextView) binding[10],
                (View) binding[2]);

        // Views without a field here; the casts still check their types.
        final MaterialCardView cardView = (MaterialCardView) binding[1];

        final Guideline guideline = (Guideline) binding[3];

        ((LinearLayout) binding[0]).setTag(null);

        // Stores this binding on the root view under a fixed tag key, so getTag with the same key
        // returns it.
        rootView.setTag(2131362219, this);

        // Marks the binding dirty and schedules its first pass, which only clears the flag again.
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
        // No observable is ever registered here, so every reported change is ignored.
        return false;
    }

    @Override
    public final boolean u(final int variableId, @Nullable final Object variable) {

        // Accepts any variable id and discards the value.
        boolean variableSet = true;

        return variableSet;
    }
}
