/*
 * Concrete binding for a checkable row. mapBindings fills four slots: slot 0 is the root
 * LinearLayout, and slots 1 to 3 hold the icon, label and check box, which go to
 * ItemCheckableBaseBinding2. It keeps no variables, so its only state is the dirtyFlags word,
 * which invalidateAll sets and executeBindings clears under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class CheckableItemBinding extends ItemCheckableBaseBinding2 {
    /**
     * Keys are view ids and values are slot indexes in the array mapBindings returns, so 1, 2 and
     * 3 here match the casts in the private constructor.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362646, 1);
        viewIds.put(2131363694, 2);
        viewIds.put(2131362086, 3);
    }

    public CheckableItemBinding(
            @NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CheckableItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (CheckBox) bindings[3],
                (LinearLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Set to all ones, then narrowed to 0x1 by invalidateAll, so the binding counts as pending
        // from construction on.
        dirtyFlags = -1L;
        container.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means invalidateAll ran after the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        return true;
    }
}
