/*
 * Binding with no variables for a layout with an image, two text views and a content layout: the
 * views are mapped once, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding extends HeaderContainerBinding {
    /**
     * Maps four view ids to slots 1 to 4 of the mapBindings array; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362500, 1);
        sViewsWithIds.put(2131363825, 2);
        sViewsWithIds.put(2131362091, 3);
        sViewsWithIds.put(2131361991, 4);
    }

    public ImageTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[4], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2]);
        AppCompatTextView statusView = (AppCompatTextView) bindings[3];
        ImageView headerImageView = (ImageView) bindings[1];
        contentLayout.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362219, this);
        // Sets the single flag bit so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no variables of its own, the flag only becomes non-zero again after the first pass
        // through a call to invalidateAll.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Accepts any variable id and discards the value, so every attempt to set a variable reports
     * success.
     */
    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
