/*
 * Concrete binding for a layout with a FrameLayout root, one image and two linear layouts. It
 * places those views into ContentFrameBinding's fields and binds no variables, so executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageFrameBinding extends ContentFrameBinding {
    public long mDirtyFlags = -1;
    /**
     * Id-to-slot table for mapBindings, which sends three ids to slots 1 to 3. The array size of 4
     * passed below leaves slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363152, 1);
        sViewsWithIds.put(2131362772, 2);
        sViewsWithIds.put(2131363035, 3);
    }

    public ImageFrameBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ImageFrameBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the FrameLayout root and slot 2 the image. Slots 3 and 1 are the two linear
        // layouts, in the order that ContentFrameBinding's constructor takes them.
        super(dataBindingComponent, view, (FrameLayout) objArr[0], (ImageView) objArr[2], (LinearLayout) objArr[3], (LinearLayout) objArr[1]);
        contentFrame.setTag(null);
        view.setTag(2131362219, this);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until that rebind runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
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
