/*
 * Creates a SettingsSwitchesBinding for a LinearLayout screen that includes a toolbar layout as a
 * nested ToolbarBaseBinding. mapBindings uses both the included-layout table and the view id table
 * to fill 20 slots. The constructor links the nested binding back to this one. hasPendingBindings,
 * invalidateAll and executeBindings each also act on the toolbar binding, and no view of this
 * layout is written from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarContentBinding6 extends SettingsSwitchesBinding {

    /**
     * Bit 0x1 records a toolbar field change seen in o and bit 0x2 a full invalidation;
     * hasPendingBindings treats any nonzero value as pending.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // The arguments pair slot 1, which the constructor reads as the FrameLayout
        // frameContainer, with slot 2 and the layout name toolbar_main; bindings[2] is then cast
        // to ToolbarBaseBinding.
        includedLayouts.a(1, new int[]{2}, new int[]{2131559014},
                new String[]{"toolbar_main"});
        // Slots 3 to 19 come from view ids; slots 0 to 2 do not appear in this table.
        viewIds = new SparseIntArray();
        viewIds.put(2131363614, 3);
        viewIds.put(2131363612, 4);
        viewIds.put(2131363610, 5);
        viewIds.put(2131363616, 6);
        viewIds.put(2131363108, 7);
        viewIds.put(2131363606, 8);
        viewIds.put(2131363106, 9);
        viewIds.put(2131363496, 10);
        viewIds.put(2131363397, 11);
        viewIds.put(2131363210, 12);
        viewIds.put(2131363200, 13);
        viewIds.put(2131364436, 14);
        viewIds.put(2131363512, 15);
        viewIds.put(2131363613, 16);
        viewIds.put(2131363511, 17);
        viewIds.put(2131363510, 18);
        viewIds.put(2131363615, 19);
    }

    public ToolbarContentBinding6(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 20, includedLayouts, viewIds));
    }

    private ToolbarContentBinding6(DataBindingComponent c, View v, Object[] bindings) {
        // Slot order and field order diverge widely; for example, switchOne is slot 8 and
        // switchFive slot 3, so edits must track each index.
        super(c, v, (ToolbarBaseBinding) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[13], (TextView) bindings[12], (SeekBar) bindings[11], (TextView) bindings[10], (Switch) bindings[8], (Switch) bindings[5], (Switch) bindings[4], (Switch) bindings[16], (Switch) bindings[3], (Switch) bindings[19], (Switch) bindings[6], (FrameLayout) bindings[1], (View) bindings[14]);
        ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) bindings[2];
        LinearLayout leftLayout = (LinearLayout) bindings[9];
        LinearLayout rightLayout = (LinearLayout) bindings[7];
        TextView firstLabel = (TextView) bindings[13];
        TextView secondLabel = (TextView) bindings[12];
        SeekBar seek = (SeekBar) bindings[11];
        TextView thirdLabel = (TextView) bindings[10];
        // Views without a field of their own are still cast to their layout types
        TextView extraLabel = (TextView) bindings[18];
        LinearLayout extraLayout = (LinearLayout) bindings[17];
        TextView otherLabel = (TextView) bindings[15];
        // Links the included toolbar binding to this one
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            binding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.frameContainer.setTag(null);
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ToolbarContentBinding6.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so this binding is not reported settled
        // while the toolbar still needs a pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (ToolbarContentBinding6.this) {
            dirtyFlags = 0x2L;
        }
        // Invalidation cascades to the nested binding before this binding requests its own rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 is the included toolbar
        if (localFieldId != 0) {
            return false;
        }
        // For local field 0, object must be a ToolbarBaseBinding or this cast throws
        // ClassCastException.
        ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) object;
        // Example: ids (0, 0) set bit 0x1 and return true, while (0, 5) and (1, 0) return false
        // and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Clearing the flag is the only work for this layout's own views; the toolbar call after it is
     * the only other step.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        toolbar.g();
    }

}
