/*
 * Binds a layout that has no variables; nine views are indexed through sViewsWithIds but never
 * written. setVariable accepts any id and returns true, and onFieldChange reports no change.
 * executeBindings only clears the dirty bit that invalidateAll sets, so a rebind leaves the views
 * as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.R;

public final class ImageTextRowBinding extends BaseLayoutBinding  {

    /**
     * Maps each view id to its slot in the ten-slot array that mapBindings fills; slot 0 is the
     * root and these ids take slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.broadcast_icon, 2);
        sViewsWithIds.put(R.id.broadcast_icon_name, 3);
        sViewsWithIds.put(R.id.broadcast_icon_popular_text, 4);
        sViewsWithIds.put(R.id.broadcast_progress, 5);
        sViewsWithIds.put(R.id.revamp, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.like_count, 8);
        sViewsWithIds.put(R.id.view_count, 9);
    }
    public long mDirtyFlags = -1;

    public ImageTextRowBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ImageTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // register this binding on the root view
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value, so setting any variable has no
            // visible effect.
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
