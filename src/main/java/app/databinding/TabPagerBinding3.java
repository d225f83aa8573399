/*
 * Concrete binding for a LinearLayout root holding a TabLayout and a CustomViewPager, which
 * mapBindings places in slots 1 and 2 and the constructor passes to TabPagerBinding2. With no
 * variables or observed fields, its state is mDirtyFlags alone: all ones at first, 0x1 after
 * invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

public final class TabPagerBinding3 extends TabPagerBinding2  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the TabLayout and slot 2 the pager, matching the casts in the private
        // constructor.
        sViewsWithIds.put(2131363617, 1);
        sViewsWithIds.put(2131364462, 2);
    }

    public TabPagerBinding3(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabPagerBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1], (CustomViewPager) bindings[2]);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(2131362219, this);
        // Called last, so the binding is pending as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
