/*
 * Binds a card layout whose slot array holds 31 views: the root LinearLayout in slot 0 and thirty
 * more placed through the static id-to-slot table. The constructor passes the two dividers and the
 * root to DividerLayoutBinding, casts the other slots to their expected types, tags the root view
 * with this binding and marks it dirty through l(). The binding has no variables and no observed
 * fields, so its dirty state is a single bit that l() sets and f() clears, both under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DetailCardBinding extends DividerLayoutBinding {

    /**
     * Starts at -1 with all bits set, but the constructor's call to l() replaces it with 1 at
     * once; any non-zero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public DetailCardBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Passes 31, one more than the highest slot (30) in viewIdIndexes, so every cast in the
        // private constructor has an entry to read.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 31, null, viewIdIndexes));
    }

    private DetailCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes topDivider, slot 17 bottomDivider and slot 0 the root contentLayout, in
        // the order DividerLayoutBinding declares them.
        super(bindingComponent, view, (View) bindings[1], (View) bindings[17], (LinearLayout) bindings[0]);
        // Views that the base binding does not keep are still type-checked.
        AppCompatImageView imageSlot16 = (AppCompatImageView) bindings[16];
        TextView textSlot28 = (TextView) bindings[28];
        TextView textSlot15 = (TextView) bindings[15];
        Guideline guidelineSlot30 = (Guideline) bindings[30];
        AppCompatImageView imageSlot14 = (AppCompatImageView) bindings[14];
        TextView textSlot24 = (TextView) bindings[24];
        TextView textSlot25 = (TextView) bindings[25];
        TextView textSlot26 = (TextView) bindings[26];
        TextView textSlot5 = (TextView) bindings[5];
        TextView textSlot6 = (TextView) bindings[6];
        TextView textSlot7 = (TextView) bindings[7];
        TextView textSlot21 = (TextView) bindings[21];
        TextView textSlot22 = (TextView) bindings[22];
        TextView textSlot23 = (TextView) bindings[23];
        TextView textSlot8 = (TextView) bindings[8];
        TextView textSlot9 = (TextView) bindings[9];
        TextView textSlot10 = (TextView) bindings[10];
        TextView textSlot2 = (TextView) bindings[2];
        TextView textSlot3 = (TextView) bindings[3];
        TextView textSlot4 = (TextView) bindings[4];
        TextView textSlot18 = (TextView) bindings[18];
        TextView textSlot19 = (TextView) bindings[19];
        TextView textSlot20 = (TextView) bindings[20];
        TextView textSlot11 = (TextView) bindings[11];
        TextView textSlot12 = (TextView) bindings[12];
        TextView textSlot13 = (TextView) bindings[13];
        TextView textSlot27 = (TextView) bindings[27];
        Guideline guidelineSlot29 = (Guideline) bindings[29];
        // Clears the plain tag on the slot-0 layout; the next line uses a keyed tag, which Android
        // stores apart from the plain one.
        contentLayout.setTag(null);
        // Stores this binding on the root view under that key, so code holding only the view can
        // fetch it with getTag of the same key.
        view.setTag(2131362219, this);
        // Runs last, after every field is assigned, so the pending bit is set on a fully built
        // binding.
        l();
    }

    /**
     * Only clears the flags; no view is updated, because the layout binds no expressions.
     */
    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Overwrites the flags with exactly 1, dropping any other bits, and calls q() outside the
     * lock.
     */
    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q();
    }

    /**
     * Ignores every source id and field, so no observable can make this binding dirty.
     */
    @Override
    public boolean o(int sourceId, int fields, Object object) {
        return false;
    }

    /**
     * Returns true for any variable id and value without storing either.
     */
    @Override
    public boolean u(int fields, Object baseViewModel) {
        return true;
    }

    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362008, 1);
        sparseIntArray.put(2131362979, 2);
        sparseIntArray.put(2131362980, 3);
        sparseIntArray.put(2131362981, 4);
        sparseIntArray.put(2131362955, 5);
        sparseIntArray.put(2131362956, 6);
        sparseIntArray.put(2131362957, 7);
        sparseIntArray.put(2131362976, 8);
        sparseIntArray.put(2131362977, 9);
        sparseIntArray.put(2131362978, 10);
        sparseIntArray.put(2131362985, 11);
        sparseIntArray.put(2131362987, 12);
        sparseIntArray.put(2131362988, 13);
        sparseIntArray.put(2131362846, 14);
        sparseIntArray.put(2131362203, 15);
        sparseIntArray.put(2131362071, 16);
        sparseIntArray.put(2131362248, 17);
        sparseIntArray.put(2131362982, 18);
        sparseIntArray.put(2131362983, 19);
        sparseIntArray.put(2131362984, 20);
        sparseIntArray.put(2131362958, 21);
        sparseIntArray.put(2131362959, 22);
        sparseIntArray.put(2131362960, 23);
        sparseIntArray.put(2131362939, 24);
        sparseIntArray.put(2131362940, 25);
        sparseIntArray.put(2131362941, 26);
        sparseIntArray.put(2131362990, 27);
        sparseIntArray.put(2131362197, 28);
        sparseIntArray.put(2131363580, 29);
        sparseIntArray.put(2131362299, 30);
        return sparseIntArray;
    }

    static {
        viewIdIndexes = DetailCardBinding.initViewIdIndexes();
    }
}
