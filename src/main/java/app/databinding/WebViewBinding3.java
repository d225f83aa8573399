/*
 * Concrete binding for a FrameLayout root holding a WebView and a ProgressBar found by id.
 * mapBindings puts them in slots 1 and 2, and the constructor passes them to WebProgressBinding,
 * progress bar first. Its only state is mDirtyFlags: all ones at first, 0x1 after invalidateAll
 * and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class WebViewBinding3 extends WebProgressBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Put order is not slot order: the first id fills slot 2 and the second fills slot 1.
        sViewsWithIds.put(2131363381, 2);
        sViewsWithIds.put(2131364474, 1);
    }

    public WebViewBinding3(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebViewBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2], (WebView) bindings[1]);
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(2131362219, this);
        // Ends construction with pending work, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for any ids and object.
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
