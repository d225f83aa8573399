/*
 * Binds a layout holding an image and a text view, with no variables or observed fields. The
 * constructor locates the views and invalidates; executeBindings only clears the dirty flags.
 * hasPendingBindings is true from invalidateAll until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class SingleItemBinding extends SingleRowBinding {

    /**
     * Sends two view ids to slots 1 and 2 of the three-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362728, 1);
        sViewsWithIds.put(2131362315, 2);
    }

    public long mDirtyFlags;

    public SingleItemBinding(@NonNull View root,
                             DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SingleItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        TextView text = (TextView) bindings[2];
        AppCompatImageView image = (AppCompatImageView) bindings[1];
        this.mDirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    /**
     * No views are bound, so a pass only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // 0x1 is the only flag bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so change notifications are reported as unhandled.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }


}
