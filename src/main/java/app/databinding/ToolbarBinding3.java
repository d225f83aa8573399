/*
 * Binds a toolbar layout with a RelativeLayout root and no variables. Twelve views are located by
 * id through sViewsWithIds and passed to ActionBarBinding; this class never writes to them. The
 * remaining methods track a single dirty bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. setVariable accepts any id and stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.R;

public final class ToolbarBinding3 extends ActionBarBinding  {

    /**
     * Each toolbar id maps to one of slots 1 to 12 in the 13-slot array, with slot 0 for the root.
     * The parent receives the views in its own argument order rather than slot order; for example,
     * slot 6 is passed second.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_enter, 1);
        sViewsWithIds.put(R.id.toolbar_icon, 2);
        sViewsWithIds.put(R.id.toolbar_title_layout, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.toolbar_back_title, 5);
        sViewsWithIds.put(R.id.toolbar_menu_layout, 6);
        sViewsWithIds.put(R.id.toolbar_currency_label, 7);
        sViewsWithIds.put(R.id.toolbar_currency_value, 8);
        sViewsWithIds.put(R.id.toolbar_currency_rate, 9);
        sViewsWithIds.put(R.id.toolbar_left_nav, 10);
        sViewsWithIds.put(R.id.toolbar_right_nav, 11);
        sViewsWithIds.put(R.id.toolbar_back, 12);
    }
    public long mDirtyFlags = -1;

    public ToolbarBinding3(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual class in the layout, otherwise building the
        // binding throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // register this binding on the root view
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings stays true until executeBindings clears
                // it.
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
