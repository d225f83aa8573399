/*
 * Binds a main screen whose slot array holds 25 entries: the root ConstraintLayout in slot 0, an
 * included toolbar binding in slot 1 and 23 views placed through viewIdIndexes in slots 2 to 24.
 * The dirty flags use two bits: l() sets bit 2 for a full rebind, and o() adds bit 1 when the
 * toolbar include reports field 0 changed. Both j() and l() reach through to the included binding,
 * so the toolbar's own pending state counts as this screen's and a full rebind of the screen also
 * requests one of the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainScreenBinding2 extends HeaderBinding2 {

    public long dirtyFlags = -1L;

    public MainScreenBinding2(@NonNull View view, DataBindingComponent bindingComponent) {
        // 25 matches the size given to includes and is one more than the highest slot, 24, read by
        // the private constructor.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 25, includes, viewIdIndexes));
    }

    private MainScreenBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the toolbar include from slot 1 and the views in slots 17, 24, 4, 23, 7, 22 and 5
        // to HeaderBinding2, in the order its constructor takes them.
        super(bindingComponent, view, (ToolbarBaseBinding) bindings[1], (ImageView) bindings[17], (TextView) bindings[24], (TextView) bindings[4], (TextView) bindings[23], (View) bindings[7], (View) bindings[22], (View) bindings[5]);
        // Views that the base binding does not keep are still type-checked.
        Guideline guidelineSlot9 = (Guideline) bindings[9];
        Guideline guidelineSlot8 = (Guideline) bindings[8];
        Guideline guidelineSlot10 = (Guideline) bindings[10];
        ImageView imageSlot12 = (ImageView) bindings[12];
        ImageView imageSlot3 = (ImageView) bindings[3];
        ImageView imageSlot15 = (ImageView) bindings[15];
        ImageView imageSlot19 = (ImageView) bindings[19];
        ImageView imageSlot14 = (ImageView) bindings[14];
        ImageView imageSlot21 = (ImageView) bindings[21];
        ScrollView scrollSlot2 = (ScrollView) bindings[2];
        TextView textSlot16 = (TextView) bindings[16];
        TextView textSlot6 = (TextView) bindings[6];
        TextView textSlot18 = (TextView) bindings[18];
        TextView textSlot13 = (TextView) bindings[13];
        TextView textSlot20 = (TextView) bindings[20];
        TextView textSlot11 = (TextView) bindings[11];
        // Links the included binding back to this screen through its p field, skipped when no
        // include was set.
        ViewDataBinding binding = include;
        if (binding != null) {
            binding.p = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    /**
     * Clears this screen's bits first, then calls g() on the included binding.
     */
    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        include.g();
    }

    /**
     * Returns true if this screen has bits pending, or failing that if the included binding
     * reports pending work; the include is checked outside the lock.
     */
    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (include.j()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flags to exactly 2, dropping bit 1, then calls l() on the include before q().
     */
    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        include.l();
        q();
    }

    /**
     * Reacts only to source 0, the toolbar include: for field 0 it ORs in bit 1 and returns true,
     * for any other field it returns false. After construction the flags are 2, so one such change
     * makes them 3. The cast runs before the field test, so any object other than a
     * ToolbarBaseBinding throws for source 0.
     */
    @Override
    public boolean o(int sourceId, int fields, Object object) {
        boolean changed = false;
        if (sourceId != 0) {
            return false;
        }
        ToolbarBaseBinding toolbar = (ToolbarBaseBinding) object;
        if (fields == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Returns true for any variable without storing it.
     */
    @Override
    public boolean u(int fields, Object baseViewModel) {
        return true;
    }

    /**
     * Sized for the same 25 slots as the slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(25);

    /**
     * Maps 23 view ids to slots 2 to 24; slots 0 and 1 belong to the root and the include.
     */
    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131363480, 2);
        sparseIntArray.put(2131362739, 3);
        sparseIntArray.put(2131364250, 4);
        sparseIntArray.put(2131364392, 5);
        sparseIntArray.put(2131364262, 6);
        sparseIntArray.put(2131364365, 7);
        sparseIntArray.put(2131362535, 8);
        sparseIntArray.put(2131362534, 9);
        sparseIntArray.put(2131362536, 10);
        sparseIntArray.put(2131364309, 11);
        sparseIntArray.put(2131362701, 12);
        sparseIntArray.put(2131364286, 13);
        sparseIntArray.put(2131362754, 14);
        sparseIntArray.put(2131362744, 15);
        sparseIntArray.put(2131364191, 16);
        sparseIntArray.put(2131362704, 17);
        sparseIntArray.put(2131364273, 18);
        sparseIntArray.put(2131362745, 19);
        sparseIntArray.put(2131364294, 20);
        sparseIntArray.put(2131362761, 21);
        sparseIntArray.put(2131364368, 22);
        sparseIntArray.put(2131364318, 23);
        sparseIntArray.put(2131364206, 24);
        return sparseIntArray;
    }

    static {
        // Pairs slot 1 with the "toolbar_main" layout, matching the constructor reading
        // bindings[1] as a ToolbarBaseBinding; it runs before viewIdIndexes is built.
        includes.a(0, new int[]{1}, new int[]{2131559014}, new String[]{"toolbar_main"});
        viewIdIndexes = MainScreenBinding2.initViewIdIndexes();
    }
}
