/*
 * Binds a row layout of four ImageViews and seven AppCompatTextViews inside a ConstraintLayout
 * with two Guidelines, handing the image and text views to the superclass in a fixed order. It has
 * no bound variables: u accepts every variable id without storing anything, o ignores every field
 * change, and executeBindings only clears the dirty flag that invalidateAll sets to 1 during
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;


public final class ImageRowBinding extends IconLabelBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public long mDirtyFlags = -1L;

    static {
        // Each view id maps to a slot index from 1 to 13; index 0 is not listed and is read in the
        // constructor as the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362555, 1);
        sViewsWithIds.put(2131362569, 2);
        sViewsWithIds.put(2131362384, 3);
        sViewsWithIds.put(2131362199, 4);
        sViewsWithIds.put(2131362376, 5);
        sViewsWithIds.put(2131362850, 6);
        sViewsWithIds.put(2131364221, 7);
        sViewsWithIds.put(2131364265, 8);
        sViewsWithIds.put(2131364218, 9);
        sViewsWithIds.put(2131364262, 10);
        sViewsWithIds.put(2131364219, 11);
        sViewsWithIds.put(2131364223, 12);
        sViewsWithIds.put(2131364216, 13);
    }

    public ImageRowBinding(@NonNull View root, DataBindingComponent component) {
        // 14 slots cover index 0 and the 13 listed indices, so adding a view means extending both
        // the table and this count.
        this(component, root, mapBindings(component, root, 14, null, sViewsWithIds));
    }

    private ImageRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass order is not slot order: images come from 4, 5, 3, 6 and texts from 13,
        // 9, 11, 7, 12, 10, 8, so any change to the parameter list must be matched index by index.
        super(component, root, (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8]);
        ImageView image4 = (ImageView) bindings[4];
        ImageView image5 = (ImageView) bindings[5];
        ImageView image3 = (ImageView) bindings[3];
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(2131362219, this);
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
