/*
 * Concrete binding for a ConstraintLayout root and twelve id-mapped views in thirteen slots. Only
 * four of them reach AmountDetailsBaseBinding: slots 12 and 11 as the primary and secondary texts,
 * slot 2 as the icon and slot 4 as the amount. The rest are cast into local variables in the
 * constructor. Its only state is mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class SummaryCardBinding4 extends AmountDetailsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each of the twelve ids gets its own slot, 1 to 12; passing 13 to mapBindings adds slot 0
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362552, 1);
        sViewsWithIds.put(2131362200, 2);
        sViewsWithIds.put(2131362376, 3);
        sViewsWithIds.put(2131362202, 4);
        sViewsWithIds.put(2131362091, 5);
        sViewsWithIds.put(2131364321, 6);
        sViewsWithIds.put(2131364202, 7);
        sViewsWithIds.put(2131364184, 8);
        sViewsWithIds.put(2131364322, 9);
        sViewsWithIds.put(2131364292, 10);
        sViewsWithIds.put(2131361988, 11);
        sViewsWithIds.put(2131361978, 12);
    }

    public SummaryCardBinding4(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SummaryCardBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow AmountDetailsBaseBinding's parameter order of primary text, secondary
        // text, icon, amount, which is why slots 12 and 11 come first.
        super(bindingComponent, root, (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[11]
        , (ImageView) bindings[2]
        , (AppCompatTextView) bindings[4]
        );
        // These casts run at construction, so a slot holding another view type fails here with
        // ClassCastException.
        AppCompatTextView fifthText = (AppCompatTextView) bindings[5];
        ImageView thirdImage = (ImageView) bindings[3];
        ImageView firstImage = (ImageView) bindings[1];
        AppCompatTextView seventhText = (AppCompatTextView) bindings[7];
        AppCompatTextView eighthText = (AppCompatTextView) bindings[8];
        AppCompatTextView tenthText = (AppCompatTextView) bindings[10];
        AppCompatTextView sixthText = (AppCompatTextView) bindings[6];
        AppCompatTextView ninthText = (AppCompatTextView) bindings[9];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(2131362219, this);
        // Narrows the all-ones initial flags to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero means invalidateAll ran after the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for any ids and object.
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
