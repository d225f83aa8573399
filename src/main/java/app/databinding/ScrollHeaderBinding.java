/*
 * Binds a scrollable header screen whose slot array holds 10 entries: a root LinearLayout in slot
 * 0, an included toolbar binding in slot 1 and eight views placed through viewIdIndexes. Dirty
 * tracking uses two bits: l() sets 2 for a full rebind and o() adds 1 when the toolbar include
 * reports field 0 changed. j() and l() also consult or reset the included binding, so pending work
 * in the toolbar counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollHeaderBinding extends SingleIncludeBinding {

    public long dirtyFlags = -1L;

    public ScrollHeaderBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 10 matches the size given to includes and is one more than the highest slot, 9.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 10, includes, viewIdIndexes));
    }

    private ScrollHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ToolbarBaseBinding) bindings[1]);
        // A second cast of slot 1, beside the one already passed to the super constructor.
        ToolbarBaseBinding toolbar = (ToolbarBaseBinding) bindings[1];
        // Views that the base binding does not keep are still type-checked.
        ImageView imageSlot4 = (ImageView) bindings[4];
        TextView textSlot3 = (TextView) bindings[3];
        TextView textSlot2 = (TextView) bindings[2];
        TextView textSlot8 = (TextView) bindings[8];
        TextView textSlot9 = (TextView) bindings[9];
        TextView textSlot5 = (TextView) bindings[5];
        LinearLayout layoutSlot7 = (LinearLayout) bindings[7];
        TextView textSlot6 = (TextView) bindings[6];
        // Points the include's p field back at this binding when an include is present.
        ViewDataBinding binding = include;
        if (binding != null) {
            binding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    /**
     * Clears this binding's bits, then calls g() on the include.
     */
    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        include.g();
    }

    /**
     * Own bits are checked under the lock; only when they are clear is the include asked, outside
     * the lock.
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
     * Sets exactly 2, dropping bit 1, then resets the include with l() before calling q().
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
     * Only source 0, the toolbar include, matters: field 0 ORs in bit 1 and returns true, so flags
     * of 2 become 3; other fields and other sources return false. The cast comes first, so for
     * source 0 a non-ToolbarBaseBinding object throws.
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

    @Override
    public boolean u(int fields, Object baseViewModel) {
        return true;
    }

    /**
     * Sized for the same 10 slots as the slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);

    /**
     * Eight ids map to slots 2 to 9; slot 0 is the root and slot 1 the include.
     */
    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131361884, 2);
        sparseIntArray.put(2131361883, 3);
        sparseIntArray.put(2131361882, 4);
        sparseIntArray.put(2131361887, 5);
        sparseIntArray.put(2131363672, 6);
        sparseIntArray.put(2131362927, 7);
        sparseIntArray.put(2131361885, 8);
        sparseIntArray.put(2131361886, 9);
        return sparseIntArray;
    }

    static {
        // Registers slot 1 under the "toolbar_main" layout before the id table is filled.
        includes.a(0, new int[]{1}, new int[]{2131559014}, new String[]{"toolbar_main"});
        viewIdIndexes = ScrollHeaderBinding.initViewIdIndexes();
    }
}
