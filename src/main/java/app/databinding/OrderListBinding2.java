/*
 * Binds the order list layout through a 16-slot mapping whose slot 2 holds the included
 * layout_order_header binding. The constructor casts slots to the types the superclass expects,
 * links the header back and triggers a full invalidation. Bit 1 marks a full invalidation that
 * cascades into the header, bit 0 marks a header change on field 0, and executeBindings clears
 * both before calling g on the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ralrevik.application.R;

public final class OrderListBinding2 extends OrderListBaseBinding {

    /**
     * Sized 16, matching the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Ids fill slots 3 to 15; slots 0 and 1 hold the root LinearLayout and a ConstraintLayout, and
     * slot 2 the header include. One entry uses a raw resource id number in place of an R.id name.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16)
        ;
        final String[] strings1 = new String[1];
        strings1[0] = "layout_order_header";
        includedLayouts.a(1, new int[]{2}, new int[]{R.layout.layout_order_header}, strings1);
        (viewsWithIds = new SparseIntArray()).put(R.id.empty_view, 3);
        viewsWithIds.put(R.id.guideline5, 4);
        viewsWithIds.put(R.id.guideline4, 5);
        viewsWithIds.put(R.id.guideline3, 6);
        viewsWithIds.put(R.id.date_text, 7);
        viewsWithIds.put(R.id.separator, 8);
        viewsWithIds.put(R.id.progress_bar, 9);
        viewsWithIds.put(R.id.status_text, 10);
        viewsWithIds.put(R.id.title_text, 11);
        viewsWithIds.put(R.id.content_layout, 12);
        viewsWithIds.put(R.id.refresh_layout, 13);
        viewsWithIds.put(R.id.recycler_view, 14);
        viewsWithIds.put(2131363081, 15);
    }

    public OrderListBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings returns the 16 slots and uses includedLayouts to place the header binding in
        // slot 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private OrderListBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments are positional and follow the superclass parameter order. The slot used for
        // each is fixed by viewsWithIds, so adding or moving an id there means changing the index
        // here as well.
        super(bindingComponent, root, (View) bindings[11], (OrderSummaryBinding7) bindings[2],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (View) bindings[6], (LinearLayout) bindings[15], (ProgressBar) bindings[14],
                (RecyclerView) bindings[13], (SwipeRefreshLayout) bindings[12]);
        final Guideline g1 = (Guideline) bindings[3];
        final Guideline g2 = (Guideline) bindings[5];
        final Guideline g3 = (Guideline) bindings[4];
        final AppCompatTextView status = (AppCompatTextView) bindings[10];

        // Links the included header binding back to this binding.
        ViewDataBinding binding = this.headerLayout;
        if (binding != null) {
            binding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 is not in viewsWithIds; its tag is cleared the same way as the root's.
        final ConstraintLayout container = (ConstraintLayout) bindings[1];
        container.setTag(null);
        // Registers this binding as the root view's tag.
        root.setTag(2131362219, this);
        // Runs after the header link, so the cascade into the header invalidates a fully wired
        // binding.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites the flags with bit 1, invalidates the header binding, then schedules a
        // rebind.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.headerLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True when either this binding's bits or the header binding has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.headerLayout.g();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        // Only local field 0, the header binding, is observed. The default branch comes first in
        // the switch but still only catches other ids.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeHeaderLayout((OrderSummaryBinding7) object, fieldId);
            }
        }
    }

    /**
     * Field id 0 ORs in bit 0 and returns true, keeping any bit 1 already set; other field ids
     * return false and change nothing.
     */
    private boolean onChangeHeaderLayout(final OrderSummaryBinding7 headerLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        return true;
    }
}
