/*
 * Binds a screen with an included toolbar layout and eleven text views picked out by id, and
 * passes invalidation and pending checks on to the toolbar's binding. mapBindings fills 14 slots:
 * the root LinearLayout at 0, a FrameLayout at 1, the included toolbar binding at 2 and the
 * id-mapped views at 3 through 13. The private constructor casts these slots and passes them to
 * the superclass. Dirty state uses two bits: 0x2 from invalidateAll and 0x1 when the toolbar
 * binding reports that field 0 changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

public final class OrderDetailsBinding extends BaseOrderDetailsBinding{
    /**
     * Sized 14 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludedViews.a(1, new int[]{2},
                new int[]{R.layout.toolbar_main},
                new String[]{"toolbar_main"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trmsOfUse, 3);
        sViewsWithIds.put(R.id.privacyPolicy, 4);
        sViewsWithIds.put(R.id.versionText, 5);
        sViewsWithIds.put(R.id.facebookText, 6);
        sViewsWithIds.put(R.id.twitterText, 7);
        sViewsWithIds.put(R.id.telegramText, 8);
        sViewsWithIds.put(R.id.youtubeText, 9);
        sViewsWithIds.put(R.id.instaText, 10);
        sViewsWithIds.put(R.id.linkedInText, 11);
        sViewsWithIds.put(R.id.blogText, 12);
        sViewsWithIds.put(R.id.linkText, 13);
    }

    public OrderDetailsBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludedViews, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ToolbarBaseBinding) bindings[2], (FrameLayout) bindings[1],
                (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[10],
                (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[9]);
        // Records this binding as the container of the included toolbar binding; the null check
        // skips the link when slot 2 held no binding.
        ViewDataBinding localToolbar = toolbar;
            if (localToolbar != null) {
                localToolbar.mContainingBinding = this;
            }

        ((LinearLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
        // Called unconditionally after the flags are cleared, so the toolbar is reached on every
        // pass regardless of which bits were set.
        toolbar.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        // A pending toolbar makes this binding report pending too, even when its own flags are
        // zero.
        if(toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Example: after construction the flags are 0x2; a toolbar field-0 change then ORs in
            // 0x1, giving 0x3, and executeBindings returns them to 0.
            mDirtyFlags = 0x2;
        }
        // Invalidates the toolbar before requesting the rebind, so both are dirty when the rebind
        // runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, cast below to the toolbar binding, is observed; any other id returns
        // false without touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) object;
        // field id 0 means the whole included toolbar binding changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean u(int variableId, Object dataObject) {
        // Accepts any variable id by returning true without storing anything.
        return true;
    }
}
