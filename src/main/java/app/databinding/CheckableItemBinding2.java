/*
 * Binds a checkable row, where one Boolean checked value sets the checkbox state, the label's
 * enabled flag and the label's text color. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the affected views. Bit 0x1 marks a new checked value and bit 0x2 marks a
 * full invalidation, which the constructor triggers so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CheckableItemBinding2 extends CheckableRowBinding {

    /**
     * Passed to mapBindings so the view with this id is placed in slot 3, which becomes the icon
     * handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362836, 3);
    }

    /**
     * Bitmask of pending changes; setters, invalidateAll, hasPendingBindings and executeBindings
     * touch it only inside synchronized(this).
     */
    public long mDirtyFlags;

    public CheckableItemBinding2(@NonNull View root,
                                 DataBindingComponent bindingComponent) {
        // The resulting array has four slots: 0 is the root layout, 1 the checkbox, 2 the label
        // and 3 the icon.
        this(root, bindingComponent, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CheckableItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (CheckBox) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        // invalidateAll at the end of the constructor replaces this with 0x2 before any binding
        // pass runs.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.checkBox.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view as a keyed tag so it can be retrieved from the view
        // later.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setChecked arriving during the
        // pass sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isChecked = this.checked;
        boolean _isChecked;
        int labelTextColor;
        // Mask 0x3 covers both a new checked value (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(checked)
            _isChecked = ViewDataBinding.safeUnbox(isChecked);
            if ((dirtyFlags & 0x3L) != 0) {
                if (_isChecked) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // label color depends on the checked state
            labelTextColor = ViewDataBinding.getColorFromResource(this.label, _isChecked ? 2131100621 : 2131100613);
        } else {
            // These defaults are never written to the views, because the write block below uses
            // the same mask.
            _isChecked = false;
            labelTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButton button = this.checkBox;
            // Skips the call when the box already shows the wanted state.
            if (button.isChecked() != _isChecked) {
                button.setChecked(_isChecked);
            }
            // Example: a null checked value unboxes to false, so the label is disabled and gets
            // the second color resource; true enables it and gets the first.
            this.label.setEnabled(_isChecked);
            this.label.setTextColor(labelTextColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 alone already makes every block in
            // executeBindings run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so every change notification is reported as unhandled.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 11 and then schedules the rebind that applies the value.
        notifyPropertyChanged(11);
        requestRebind();
    }

}
