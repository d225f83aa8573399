/*
 * Holds a trending screen's container, TabLayout and CustomViewPager for the TrendingPagerBinding
 * superclass. It has no bound values, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

public final class TrendingTabsBinding extends TrendingPagerBinding {

    /**
     * Maps the tab layout and pager view ids to slots 1 and 2; slot 0 holds the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363503, 1);
        viewIdMap.put(2131363505, 2);
    }

    public long dirtyFlags = -1L;

    public TrendingTabsBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        // The array has three slots in total, matching the root and the two mapped views cast in
        // the constructor below.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIdMap));
    }

    private TrendingTabsBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView,
                (LinearLayout) bindings[0],
                (TabLayout) bindings[1],
                (CustomViewPager) bindings[2]);
        this.container.setTag(null);
        // Tag id under which the binding is stored on its root view
        rootView.setTag(2131362219, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidate; the requested rebind just resets the flags.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object value) {
        // Returns true for any variable id, unlike the other bindings here, which return false for
        // ids they do not handle.
        return true;
    }
}
