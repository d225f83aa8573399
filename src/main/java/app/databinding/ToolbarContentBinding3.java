/*
 * Binds a layout with a toolbar, two image views and a frame under a root LinearLayout, with no
 * variables or listeners. The constructor builds a five-slot array from the id map, casts slots 1
 * to 4 into locals and tags the root view. The dirty state is 1 after l and 0 after f, which
 * writes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarContentBinding3 extends BaseLayoutBinding {

    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 1 to 4 are keyed by view id; slot 0 is the root.
        sparseIntArray.put(2131363701, 1);
        viewIdToIndex.put(2131362735, 2);
        viewIdToIndex.put(2131362708, 3);
        viewIdToIndex.put(2131362456, 4);
    }

    public ToolbarContentBinding3(@NonNull View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 5, null, viewIdToIndex));
    }

    private ToolbarContentBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // BaseLayoutBinding takes no views, so every slot is only cast into a local; a type
        // mismatch throws ClassCastException.
        super(bindingComponent, view);
        FrameLayout frameLayout = (FrameLayout) objArr[4];
        ImageView imageView = (ImageView) objArr[3];
        ImageView imageView2 = (ImageView) objArr[2];
        Toolbar toolbar = (Toolbar) objArr[1];
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        // Returns false for every field change.
        return false;
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        // Returns true for any variable id, storing nothing.
        return true;
    }
}
