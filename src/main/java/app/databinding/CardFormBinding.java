/*
 * Binds a form layout that has no bound variables. The static map gives each view id a slot from 1
 * to 14. The public constructor resolves the view array, and the private one passes eight of those
 * slots to FormFieldsBinding. All state is one dirty-flag word: l sets it and calls q, j reports
 * whether it is nonzero, and f clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.AutoFillEditText;

public final class CardFormBinding extends FormFieldsBinding {

    /**
     * Maps each view id in the layout to its index in the slot array, from 1 to 14.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1, with every bit set. After that it holds only 1, set by l, or 0, set by f.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131363111, 1);
        viewIdToIndex.put(2131364285, 2);
        viewIdToIndex.put(2131363677, 3);
        viewIdToIndex.put(2131363666, 4);
        viewIdToIndex.put(2131364210, 5);
        viewIdToIndex.put(2131362911, 6);
        viewIdToIndex.put(2131364209, 7);
        viewIdToIndex.put(2131362274, 8);
        viewIdToIndex.put(2131363022, 9);
        viewIdToIndex.put(2131362051, 10);
        viewIdToIndex.put(2131363678, 11);
        viewIdToIndex.put(2131361881, 12);
        viewIdToIndex.put(2131364183, 13);
        viewIdToIndex.put(2131364229, 14);
    }

    public CardFormBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 15 is the array length, one past the highest index in viewIdToIndex. Index 0 is read
        // back as the root LinearLayout.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 15, (ViewDataBinding.IncludedLayouts) null, viewIdToIndex));
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Besides the slots named in FormFieldsBinding, the check box comes from slot 10, country
        // name from 3, terms text from 11, country code from 7 and hint from 5. Each cast throws
        // ClassCastException if the inflated view has another type.
        super(bindingComponent, view, (LinearLayout) objArr[12], (CheckBox) objArr[10], (AutoFillEditText) objArr[8], (TextView) objArr[3], (TextView) objArr[11], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[2]);
        // Slots 6, 9, 1, 4, 14 and 13 are only cast into locals, so their types are checked but
        // they are not kept as fields.
        LinearLayout linearLayout = (LinearLayout) objArr[6];
        RelativeLayout relativeLayout = (RelativeLayout) objArr[9];
        CardView cardView = (CardView) objArr[1];
        TextView textView = (TextView) objArr[4];
        TextView textView2 = (TextView) objArr[14];
        TextView textView3 = (TextView) objArr[13];
        ((LinearLayout) objArr[0]).setTag((Object) null);
        // Stores this binding as a tag on the root view under a fixed key.
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        // Returns true while any bit is set, including the initial -1.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        return true;
    }
}
