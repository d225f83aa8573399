/*
 * Binds a footer layout whose index-0 view is a FrameLayout, with two TextViews passed to the
 * superclass; it has no variables to push into views. The constructor maps the view tree into a
 * four-slot array, hands slots 2 and 3 on, and calls invalidateAll, which sets the dirty flag to 1
 * and requests a rebind. executeBindings only clears that flag, so hasPendingBindings is true just
 * between an invalidation and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public final class FooterBinding extends TwoTextBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * Starts at -1, all bits set, and is replaced by 1 once the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362483, 1);
        sViewsWithIds.put(2131364280, 2);
        sViewsWithIds.put(2131364315, 3);
    }


    public FooterBinding(@NonNull View root, DataBindingComponent component) {
        // Four slots: index 0 plus the indices 1 to 3 listed in sViewsWithIds.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FooterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[2], (TextView) bindings[3]);
        LinearLayout layout1 = (LinearLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag((Object) null);
        root.setTag(2131362219, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }


    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
