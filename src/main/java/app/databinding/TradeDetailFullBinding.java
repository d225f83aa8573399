/*
 * Concrete binding that maps a 32-slot layout. It asks mapBindings for all the views and passes 18
 * of them, one wrapped as a nested TwoButtonLayoutBinding, into TradeDetailsBaseBinding's fields.
 * It checks the types of the rest with casts and binds no variables. Its dirty flag only tracks
 * whether the first rebind has run: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TradeDetailFullBinding extends TradeDetailsBaseBinding {
    public long mDirtyFlags = -1;
    /**
     * Thirty ids fill slots 2 to 31; slots 0 and 1 are not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362464, 2);
        sViewsWithIds.put(2131364020, 3);
        sViewsWithIds.put(2131363095, 4);
        sViewsWithIds.put(2131363967, 5);
        sViewsWithIds.put(2131363660, 6);
        sViewsWithIds.put(2131362862, 7);
        sViewsWithIds.put(2131363119, 8);
        sViewsWithIds.put(2131363998, 9);
        sViewsWithIds.put(2131363661, 10);
        sViewsWithIds.put(2131362875, 11);
        sViewsWithIds.put(2131363123, 12);
        sViewsWithIds.put(2131364003, 13);
        sViewsWithIds.put(2131363662, 14);
        sViewsWithIds.put(2131362877, 15);
        sViewsWithIds.put(2131363092, 16);
        sViewsWithIds.put(2131363963, 17);
        sViewsWithIds.put(2131363659, 18);
        sViewsWithIds.put(2131362861, 19);
        sViewsWithIds.put(2131363129, 20);
        sViewsWithIds.put(2131364005, 21);
        sViewsWithIds.put(2131363663, 22);
        sViewsWithIds.put(2131362879, 23);
        sViewsWithIds.put(2131363057, 24);
        sViewsWithIds.put(2131363895, 25);
        sViewsWithIds.put(2131363658, 26);
        sViewsWithIds.put(2131362847, 27);
        sViewsWithIds.put(2131361974, 28);
        sViewsWithIds.put(2131363101, 29);
        sViewsWithIds.put(2131363345, 30);
        sViewsWithIds.put(2131363942, 31);
    }

    public TradeDetailFullBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // 32 is one more than the highest slot, 31.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, null, sViewsWithIds));
    }

    /**
     * Slot 2 becomes includedLayout through TwoButtonLayoutBinding.bind, or null when that slot is
     * empty. Slots 24, 16, 4, 29, 8, 12 and 20 fill date, iconText, labelText, priceText, profit,
     * recyclerView and returnSymbol. Slots 26, 18, 6, 10, 14 and 22 fill sideLayout, summaryText,
     * timeContainer, titleText, detailText and valueText.
     */
    private TradeDetailFullBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The order decides the fields: slot 28 becomes amountText, slot 0 apply, slot 1
        // borderContainer and slot 25 headerText.
        super(dataBindingComponent, view, (TextView) objArr[28], (LinearLayout) objArr[0], (LinearLayout) objArr[1], objArr[2] != null ? TwoButtonLayoutBinding.bind((View) objArr[2]) : null, (LinearLayout) objArr[24],
                (LinearLayout) objArr[16], (LinearLayout) objArr[4], (LinearLayout) objArr[29], (LinearLayout) objArr[8], (LinearLayout) objArr[12], (LinearLayout) objArr[20], (TextView) objArr[26],
                (TextView) objArr[18], (TextView) objArr[6], (TextView) objArr[10], (TextView) objArr[14], (TextView) objArr[22], (TextView) objArr[25]);
        // These locals repeat the super call's casts, and each cast checks a slot's view type, so
        // a layout change that alters one throws ClassCastException during construction.
        TextView textView = (TextView) objArr[28];
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        TwoButtonLayoutBinding twoButtonLayoutBinding = objArr[2] != null ? TwoButtonLayoutBinding.bind((View) objArr[2]) : null;
        // Slots 27, 19, 7, 11, 15 and 23 must hold ImageViews, slot 30 a ProgressBar, slot 31 an
        // AppCompatTextView, and slots 17, 5, 9, 13 and 21 TextViews.
        ImageView imageView = (ImageView) objArr[27];
        ImageView imageView2 = (ImageView) objArr[19];
        ImageView imageView3 = (ImageView) objArr[7];
        ImageView imageView4 = (ImageView) objArr[11];
        ImageView imageView5 = (ImageView) objArr[15];
        ImageView imageView6 = (ImageView) objArr[23];
        LinearLayout linearLayout3 = (LinearLayout) objArr[24];
        LinearLayout linearLayout4 = (LinearLayout) objArr[16];
        LinearLayout linearLayout5 = (LinearLayout) objArr[4];
        LinearLayout linearLayout6 = (LinearLayout) objArr[29];
        LinearLayout linearLayout7 = (LinearLayout) objArr[8];
        LinearLayout linearLayout8 = (LinearLayout) objArr[12];
        LinearLayout linearLayout9 = (LinearLayout) objArr[20];
        ProgressBar progressBar = (ProgressBar) objArr[30];
        TextView textView2 = (TextView) objArr[26];
        TextView textView3 = (TextView) objArr[18];
        TextView textView4 = (TextView) objArr[6];
        TextView textView5 = (TextView) objArr[10];
        TextView textView6 = (TextView) objArr[14];
        TextView textView7 = (TextView) objArr[22];
        TextView textView8 = (TextView) objArr[25];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[31];
        TextView textView9 = (TextView) objArr[17];
        TextView textView10 = (TextView) objArr[5];
        TextView textView11 = (TextView) objArr[9];
        TextView textView12 = (TextView) objArr[13];
        TextView textView13 = (TextView) objArr[21];
        // apply and borderContainer come from slots 0 and 1, which mapBindings fills without the
        // id table, and their tags are cleared here.
        apply.setTag(null);
        borderContainer.setTag(null);
        // Stores this binding on the root under a fixed key so getTag with that key returns it.
        view.setTag(2131362219, this);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value this class sets; executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Accepts any variable id and value and returns true without storing either.
        return true;
    }
}
