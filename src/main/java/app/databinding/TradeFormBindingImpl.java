/*
 * Trade form binding. The public constructor maps twelve slots, slot 0 being the root
 * ConstraintLayout and slots 1 to 11 found by view id, and the private one casts them into the
 * eleven views the parent stores. No variables are bound, so dirtyFlags only marks a pending full
 * refresh, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.CutCopyPasteEditText;

public final class TradeFormBindingImpl extends TradeFormBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    public TradeFormBindingImpl(@NonNull View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_ID_MAP));
    }

    private TradeFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order: errorText is slot 1, swapIcon 2 and totalInput 3,
        // and the rows run in reverse, firstRow 11 down to thirdRow 9. A wrong index here binds
        // the wrong view or throws ClassCastException.
        super(dataBindingComponent, view, (CutCopyPasteEditText) bindings[4], (CutCopyPasteEditText) bindings[6], (EditText) bindings[3], (CutCopyPasteEditText) bindings[8], (CutCopyPasteEditText) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[11], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (AppCompatTextView) bindings[1], (TextView) bindings[7]);
        CutCopyPasteEditText buyAmountInput = (CutCopyPasteEditText) bindings[4];
        CutCopyPasteEditText buyPriceInput = (CutCopyPasteEditText) bindings[6];
        EditText totalInput = (EditText) bindings[3];
        CutCopyPasteEditText sellAmountInput = (CutCopyPasteEditText) bindings[8];
        CutCopyPasteEditText sellPriceInput = (CutCopyPasteEditText) bindings[5];
        ImageView swapIcon = (ImageView) bindings[2];
        LinearLayout firstRow = (LinearLayout) bindings[11];
        LinearLayout secondRow = (LinearLayout) bindings[10];
        LinearLayout thirdRow = (LinearLayout) bindings[9];
        AppCompatTextView errorText = (AppCompatTextView) bindings[1];
        TextView hintText = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view as a keyed tag.
        view.setTag(2131362219, this);
        // Sets the flag to 1 and schedules a first pass, which only clears it.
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
        // Returns true for any id without storing the value.
        return true;
    }

    static {
        // Each entry pairs a view id with the slot index read by the private constructor; changing
        // one without the other binds the wrong view.
        VIEW_ID_MAP.put(2131363985, 1);
        VIEW_ID_MAP.put(2131362707, 2);
        VIEW_ID_MAP.put(2131362289, 3);
        VIEW_ID_MAP.put(2131362280, 4);
        VIEW_ID_MAP.put(2131362294, 5);
        VIEW_ID_MAP.put(2131362282, 6);
        VIEW_ID_MAP.put(2131364199, 7);
        VIEW_ID_MAP.put(2131362290, 8);
        VIEW_ID_MAP.put(2131363438, 9);
        VIEW_ID_MAP.put(2131363113, 10);
        VIEW_ID_MAP.put(2131363097, 11);
    }
}
