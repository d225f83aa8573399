/*
 * Binding for a screen that places a WebView inside a FrameLayout container, next to two included
 * bindings: an EmptyStateBaseBinding held as navBar, and a toolbar. It has no variables.
 * Invalidation and pending checks are passed on to both included bindings. o routes change reports
 * from local field 0 (navBar) to dirty bit 1 and from local field 1 (toolbar) to dirty bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebScreenBinding extends FrameContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] errorLayouts = {"error_message_server"};
        // Slot 3 here and slot 2 below are the slots the constructor casts to
        // EmptyStateBaseBinding and ToolbarBaseBinding; the id table then puts the WebView in slot
        // 4.
        sIncludes.a(0, new int[]{3}, new int[]{2131558553}, errorLayouts);
        String[] toolbarLayouts = {"toolbar_main"};
        sIncludes.a(1, new int[]{2}, new int[]{2131559014}, toolbarLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364474, 4);
    }

    public WebScreenBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (EmptyStateBaseBinding) bindings[3], (ToolbarBaseBinding) bindings[2],
                (FrameLayout) bindings[1]);
        WebView webView = (WebView) bindings[4];
        ViewDataBinding errorBinding = navBar;
        // Each included binding is checked for null before its p field is set to this binding.
        if (errorBinding != null) {
            errorBinding.p = this;
        }
        ViewDataBinding toolbarBinding = toolbar;
        if (toolbarBinding != null) {
            toolbarBinding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        container.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        toolbar.g();
        navBar.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks its own flags first, then the toolbar, then navBar; the first pending one returns
        // true without checking the rest.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, which leaves bits 1 and 2 for change reports from
            // navBar and the toolbar.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Example: o(1, 0, toolbar) sets bit 2 and returns true, o(0, 0, navBar) sets bit 1, and
        // o(1, 3, toolbar) or any localFieldId above 1 returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) object;
            return onChangeToolbar(fieldId);
        }
        EmptyStateBaseBinding errorBinding = (EmptyStateBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }

    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
