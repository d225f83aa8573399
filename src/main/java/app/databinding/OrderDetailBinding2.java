/*
 * Binds an order detail layout that carries no data variables and one nested include. The public
 * constructor lets mapBindings fill 44 view slots from the static include and id tables. The
 * private one casts the slots the superclass needs, links headerInclude back to this binding, tags
 * the root and invalidates. Each rebind only clears mDirtyFlags and runs the include's pending
 * bindings, so any data shown comes through headerInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderDetailBinding2 extends SplitDividerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 43; slots 0 and 1 are absent here, and the constructor
     * reads them as the root LinearLayout and the ContainerBinding.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set so the instance counts as dirty from creation; invalidateAll at the end of
     * the constructor then replaces this with 2.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailBinding2(@NonNull
    final View root, final DataBindingComponent bindingComponent) {
        // 44 must match the size given to IncludedLayouts and exceed the highest slot, 43, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Each slot is cast to the type the superclass takes, so a layout whose view at that slot
        // has another type fails here with ClassCastException.
        super(bindingComponent, root, (LinearLayout)bindings[0], (ContainerBinding)bindings[1], (View)bindings[31], (View)bindings[6]);
        this.dividerContainer.setTag(null);
        final ViewDataBinding binding = this.headerInclude;
        // Sets the include's containing binding to this one, as the library expects for nested
        // bindings.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        // Stores this binding on the root under a fixed key so code holding the view can read it
        // back with getTag on that key.
        root.setTag(2131362219, this);
        this.invalidateAll();
    }

    static {
        final ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(44);
        (sIncludes = sIncludes2).a(0, new int[]{1}, new int[]{2131558534}, new String[]{"dialog_order_executed"});
        sViewsWithIds = new SparseIntArray();
        OrderDetailBinding2.sViewsWithIds.put(2131362698, 2);
        OrderDetailBinding2.sViewsWithIds.put(2131363042, 3);
        OrderDetailBinding2.sViewsWithIds.put(2131362695, 4);
        OrderDetailBinding2.sViewsWithIds.put(2131363843, 5);
        OrderDetailBinding2.sViewsWithIds.put(2131364395, 6);
        OrderDetailBinding2.sViewsWithIds.put(2131362113, 7);
        OrderDetailBinding2.sViewsWithIds.put(2131362645, 8);
        OrderDetailBinding2.sViewsWithIds.put(2131363816, 9);
        OrderDetailBinding2.sViewsWithIds.put(2131363744, 10);
        OrderDetailBinding2.sViewsWithIds.put(2131363761, 11);
        OrderDetailBinding2.sViewsWithIds.put(2131362737, 12);
        OrderDetailBinding2.sViewsWithIds.put(2131363945, 13);
        OrderDetailBinding2.sViewsWithIds.put(2131363946, 14);
        OrderDetailBinding2.sViewsWithIds.put(2131363947, 15);
        OrderDetailBinding2.sViewsWithIds.put(2131362114, 16);
        OrderDetailBinding2.sViewsWithIds.put(2131363966, 17);
        OrderDetailBinding2.sViewsWithIds.put(2131362037, 18);
        OrderDetailBinding2.sViewsWithIds.put(2131363751, 19);
        OrderDetailBinding2.sViewsWithIds.put(2131363753, 20);
        OrderDetailBinding2.sViewsWithIds.put(2131363752, 21);
        OrderDetailBinding2.sViewsWithIds.put(2131363776, 22);
        OrderDetailBinding2.sViewsWithIds.put(2131363778, 23);
        OrderDetailBinding2.sViewsWithIds.put(2131363777, 24);
        OrderDetailBinding2.sViewsWithIds.put(2131363786, 25);
        OrderDetailBinding2.sViewsWithIds.put(2131363788, 26);
        OrderDetailBinding2.sViewsWithIds.put(2131363787, 27);
        OrderDetailBinding2.sViewsWithIds.put(2131363833, 28);
        OrderDetailBinding2.sViewsWithIds.put(2131363835, 29);
        OrderDetailBinding2.sViewsWithIds.put(2131363834, 30);
        OrderDetailBinding2.sViewsWithIds.put(2131364340, 31);
        OrderDetailBinding2.sViewsWithIds.put(2131363757, 32);
        OrderDetailBinding2.sViewsWithIds.put(2131362738, 33);
        OrderDetailBinding2.sViewsWithIds.put(2131363759, 34);
        OrderDetailBinding2.sViewsWithIds.put(2131363758, 35);
        OrderDetailBinding2.sViewsWithIds.put(2131364338, 36);
        OrderDetailBinding2.sViewsWithIds.put(2131362882, 37);
        OrderDetailBinding2.sViewsWithIds.put(2131364026, 38);
        OrderDetailBinding2.sViewsWithIds.put(2131364025, 39);
        OrderDetailBinding2.sViewsWithIds.put(2131363440, 40);
        OrderDetailBinding2.sViewsWithIds.put(2131363101, 41);
        OrderDetailBinding2.sViewsWithIds.put(2131363345, 42);
        OrderDetailBinding2.sViewsWithIds.put(2131363942, 43);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the include runs, so a change flagged during
            // that run leaves a nonzero value and stays pending.
            this.mDirtyFlags = 0L;
        }
        this.headerInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The include is checked outside the lock; a pending include alone is enough to report
        // true.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind value, kept apart from bit 0x1 that o sets; the include is
            // invalidated too so both refresh in one pass.
            this.mDirtyFlags = 2L;
        }
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        // Every variable id is accepted and nothing is stored, since executeBindings reads no
        // variables.
        return true;
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        // Only localFieldId 0 with fieldId 0 sets bit 0x1 and returns true; any other pair returns
        // false and leaves the flags as they were.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
