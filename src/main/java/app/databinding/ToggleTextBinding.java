/*
 * Binds a row whose label shows an on or off state. Setting variable 18 stores the Boolean
 * enabled, marks bit 0 and requests a rebind. executeBindings then picks a start drawable and a
 * string resource from that value and applies both to the label. invalidateAll marks bit 1, so the
 * first pass updates the label even before enabled is set, treating null as false.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

public final class ToggleTextBinding extends TextBaseBinding {

    /**
     * Ids fill slots 2 to 4. Slot 0 is the root LinearLayout and slot 1 the label, which the
     * constructor hands to the superclass.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.starred, 2);
        viewsWithIds.put(R.id.text_label, 3);
        viewsWithIds.put(R.id.text, 4);
    }

    public ToggleTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ToggleTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        final AppCompatTextView text = (AppCompatTextView) bindings[4];
        final AppCompatTextView textView2 = (AppCompatTextView) bindings[3];
        final AppCompatTextView starred = (AppCompatTextView) bindings[2];
        final LinearLayout root2 = (LinearLayout) bindings[0];

        root2.setTag(null);
        // The label in slot 1 is not in viewsWithIds; its tag is cleared like the root's.
        this.label.setTag(null);

        // Registers this binding as the root view's tag.
        root.setTag(2131362219, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets bit 1 so the next executeBindings refreshes the label whether or not enabled has
        // been set.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        // Only variable 18 is accepted: it stores the value, ORs in bit 0, notifies observers of
        // property 18, schedules a rebind and returns true. Any other id returns false and changes
        // nothing.
        boolean b = true;
        if (18 == variableId) {
            this.enabled = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            this.requestRebind();
        } else
            b = false;
        return b;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        Boolean enabled2;
        long branchFlags = 0L;
        String string = null;
        // Copies and clears the flags under one lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        drawable = null;
        enabled2 = this.enabled;
        // Mask 0x3 covers both the variable bit and the invalidate bit. For example, flags 2 after
        // invalidateAll give 2 & 3 = 2, so the label is refreshed; flags 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // safeUnbox turns a null Boolean into false, so an unset value shows the off drawable
            // and string.
            final boolean isEnabled = ViewDataBinding.safeUnbox(enabled2);
            if ((dirtyFlags & 0x3L) != 0x0L)
                if (isEnabled) {
                    dirtyFlags |= 0x8L;
                    branchFlags = 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    branchFlags = 0x10L;
                }
            dirtyFlags |= branchFlags;
            final Context context = this.label.getContext();
            int drawableId;
            if (isEnabled)
                drawableId = 2131231808;
            else
                drawableId = 2131231807;
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            if (isEnabled) {
                string = this.label.getResources().getString(2131953451);
            } else {
                string = this.label.getResources().getString(2131953446);
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            final AppCompatTextView app = this.label;
            final Drawable start = drawable;
            // setCompoundDrawables draws a drawable within its current bounds, so the bounds are
            // set to its intrinsic size first; a null drawable skips this step.
            if (start != null) {
                start.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
            }
            // Passes the existing top, right and bottom drawables back in, so only the left one is
            // replaced.
            final Drawable[] compoundDrawables = app.getCompoundDrawables();
            app.setCompoundDrawables(start, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, string);
        }
    }
}
