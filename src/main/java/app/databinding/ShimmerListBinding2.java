/*
 * Maps a layout with a LinearLayoutCompat root and 33 views found by id, and hands 26 of those
 * views to the base binding as plain Views. It binds no values: invalidateAll sets flag 0x2,
 * executeBindings clears it, and setVariable recognises only variable id 19. There are no
 * includes, so pending work depends on this binding's own flags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class ShimmerListBinding2 extends SlotGridBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids are given slots 1 to 33 in the order listed; the constructor's array size of 34
        // leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactionView, 1);
        sViewsWithIds.put(R.id.dateView, 2);
        sViewsWithIds.put(R.id.timeView, 3);
        sViewsWithIds.put(R.id.subLabelView, 4);
        sViewsWithIds.put(R.id.timeContainer, 5);
        sViewsWithIds.put(R.id.memoLabelView, 6);
        sViewsWithIds.put(R.id.addressText, 7);
        sViewsWithIds.put(R.id.companyDetailsText, 8);
        sViewsWithIds.put(R.id.equal_text, 9);
        sViewsWithIds.put(R.id.equal_text_one, 10);
        sViewsWithIds.put(R.id.companyImageText, 11);
        sViewsWithIds.put(R.id.plusMinusImage, 12);
        sViewsWithIds.put(R.id.payoutSymbolText, 13);
        sViewsWithIds.put(R.id.payoutNameText, 14);
        sViewsWithIds.put(R.id.payoutAmountText, 15);
        sViewsWithIds.put(R.id.payoutFiatText, 16);
        sViewsWithIds.put(R.id.costHeadeingLayout, 17);
        sViewsWithIds.put(R.id.divideIImage, 18);
        sViewsWithIds.put(R.id.plusMinusImageTransactionSection, 19);
        sViewsWithIds.put(R.id.payinNameText, 20);
        sViewsWithIds.put(R.id.payinSymbolText, 21);
        sViewsWithIds.put(R.id.payinAmountText, 22);
        sViewsWithIds.put(R.id.payinFiatText, 23);
        sViewsWithIds.put(R.id.costHeadeingDepositText, 24);
        sViewsWithIds.put(R.id.divideImageText, 25);
        sViewsWithIds.put(R.id.statusDepositText, 26);
        sViewsWithIds.put(R.id.divideImage1, 27);
        sViewsWithIds.put(R.id.bankDetailsView, 28);
        sViewsWithIds.put(R.id.dateHeaderText, 29);
        sViewsWithIds.put(R.id.bankTransactionNumberView, 30);
        sViewsWithIds.put(R.id.statusView, 31);
        sViewsWithIds.put(R.id.providerView, 32);
        sViewsWithIds.put(R.id.countryView, 33);
    }

    /**
     * Every bit is set at first, until the constructor's invalidateAll assigns 0x2.
     */
    public long dirtyFlags = -1L;

    public ShimmerListBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
        // Views are mapped once here and handed to the private constructor, so the mapping is
        // never repeated.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private ShimmerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is cast to View, so the concrete class of a slot is never checked here.
        // The order follows the base constructor, not slot order. Slots 1, 3, 4, 5, 7, 8 and 11
        // are found but not passed on.
        super(bindingComponent, root,
                (View) bindings[6],
                (View) bindings[2],
                (View) bindings[33],
                (View) bindings[31],
                (View) bindings[32],
                (View) bindings[15],
                (View) bindings[13],
                (View) bindings[14],
                (View) bindings[16],
                (View) bindings[19],
                (View) bindings[26],
                (View) bindings[18],
                (View) bindings[17],
                (View) bindings[30],
                (View) bindings[29],
                (View) bindings[25],
                (View) bindings[23],
                (View) bindings[24],
                (View) bindings[28],
                (View) bindings[27],
                (View) bindings[12],
                (View) bindings[9],
                (View) bindings[10],
                (View) bindings[20],
                (View) bindings[22],
                (View) bindings[21]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be read back with
        // getTag.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view takes a value, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because there is no included binding to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; any nonzero value still marks
            // a rebind as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 19 is reported as set, and its value must be a Boolean or null, or the cast
        // throws ClassCastException. Any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (19 == variableId) {
            Boolean isLoading = (Boolean) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to react to.
        return false;
    }
}
