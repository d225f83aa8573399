/*
 * Binding for a toolbar with three ToolbarAction views and a text view. The constructor maps seven
 * slots, passes four of them to ToolbarActionsBinding, clears the root layout's tag and marks
 * itself dirty. Its single bit 0x1 is set by invalidateAll and cleared by executeBindings, which
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.ToolbarAction;

public final class ToolbarActionsBinding2 extends ToolbarActionsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363701, 1);
        sViewsWithIds.put(2131363705, 2);
        sViewsWithIds.put(2131361954, 3);
        sViewsWithIds.put(2131363843, 4);
        sViewsWithIds.put(2131361964, 5);
        sViewsWithIds.put(2131361968, 6);
    }
    public long mDirtyFlags = -1L;

    public ToolbarActionsBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root LinearLayout and slots 1 to 6 come from the id table. Only slots 3,
        // 4, 5 and 6 reach the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ToolbarActionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ToolbarAction) bindings[3]
            , (ToolbarAction) bindings[5]
            , (ToolbarAction) bindings[6]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // marks the root view as bound to this binding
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
    public final boolean u(int variableId, Object variable)  {
        // Claims every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
