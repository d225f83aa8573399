/*
 * Fills LabelTripleBinding's three text views from a four-entry layout rooted at a LinearLayout,
 * and has no variables. The flag cycle is minimal: l() sets 0x1, j() reports non-zero, and f()
 * clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class HeaderLabelBinding extends LabelTripleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364244, 1);
        sViewsWithIds.put(2131364268, 2);
        sViewsWithIds.put(2131364208, 3);
    }


    public HeaderLabelBinding(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private HeaderLabelBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 3 becomes primaryText, 1 secondaryText and 2 tertiaryText, an order that differs
        // from the insertion order in sViewsWithIds.
        super(bindingComponent, view, (TextView) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);

        ((LinearLayout) objArr[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        l();
    }

    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        this.q();
    }

    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    /**
     * Returns true for every id and ignores the value.
     */
    public final boolean u(int i, Object flag) {
        return true;
    }

    public final boolean o(int i, int index, Object object) {
        return false;
    }

    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0x0;
        }
    }
}
