/*
 * Binds a form layout held in a ConstraintLayout with two Guidelines, passing eight image views,
 * four ConstraintLayout sections, four text views and a plain View to the superclass. Its only
 * state is a single dirty flag: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is set. u returns
 * true for every variable id and o returns false for every field change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;


public final class OrderFormBinding extends GridItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public long mDirtyFlags = -1L;

    static {
        // Nineteen ids map to indices 1 to 19, each index used once; index 0 is left for the
        // ConstraintLayout read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362555, 1);
        sViewsWithIds.put(2131362569, 2);
        sViewsWithIds.put(2131362910, 3);
        sViewsWithIds.put(2131364246, 4);
        sViewsWithIds.put(2131362140, 5);
        sViewsWithIds.put(2131362139, 6);
        sViewsWithIds.put(2131362923, 7);
        sViewsWithIds.put(2131364248, 8);
        sViewsWithIds.put(2131363369, 9);
        sViewsWithIds.put(2131363368, 10);
        sViewsWithIds.put(2131362929, 11);
        sViewsWithIds.put(2131364249, 12);
        sViewsWithIds.put(2131364467, 13);
        sViewsWithIds.put(2131364466, 14);
        sViewsWithIds.put(2131362920, 15);
        sViewsWithIds.put(2131364247, 16);
        sViewsWithIds.put(2131363349, 17);
        sViewsWithIds.put(2131363348, 18);
        sViewsWithIds.put(2131364407, 19);
    }

    public OrderFormBinding(@NonNull View root, DataBindingComponent component) {
        // 20 slots: index 0 plus the nineteen listed indices.
        this(component, root, mapBindings(component, root, 20, null, sViewsWithIds));
    }

    private OrderFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, for example images 6
        // then 5 first and the plain View from slot 19 near the end, so reordering either side
        // needs a matching change.
        super(component, root, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12], (View) bindings[19], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[13]);
        AppCompatImageView image6 = (AppCompatImageView) bindings[6];
        AppCompatImageView image5 = (AppCompatImageView) bindings[5];
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(2131362219, this);
        // Called only after every superclass field is assigned, since it requests a rebind of this
        // binding.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }


    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
