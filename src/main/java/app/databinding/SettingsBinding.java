/*
 * Concrete binding that fills WalletCardBaseBinding. mapBindings spreads a LinearLayout root and
 * eleven id-mapped views over twelve slots, and the constructor passes ten of them up as four
 * icons, an image button, a container and four texts. It declares its own dirtyFlags and keeps no
 * variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * that word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class SettingsBinding extends WalletCardBaseBinding  {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Keys are view ids and the values 1 to 11 are their slots. The constructor reads them in
        // a different order, e.g. slot 10 as the first icon.
        viewIds = new SparseIntArray();
        viewIds.put(2131363153, 1);
        viewIds.put(2131364095, 2);
        viewIds.put(2131362680, 3);
        viewIds.put(2131362676, 4);
        viewIds.put(2131364135, 5);
        viewIds.put(2131364117, 6);
        viewIds.put(2131363021, 7);
        viewIds.put(2131364128, 8);
        viewIds.put(2131362681, 9);
        viewIds.put(2131362670, 10);
        viewIds.put(2131362686, 11);
    }

    public SettingsBinding(
            @NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private SettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Beyond these arguments, the base constructor looks up ten more views by id under root.
        super(
                bindingComponent,
                root,
                (ImageView) bindings[10],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[9],
                (ImageButton) bindings[11],
                (LinearLayout) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[5]);
        // Starts at all ones; invalidateAll then narrows it to 0x1, so the binding is pending from
        // the start.
        dirtyFlags = -1L;
        LinearLayout firstLayout = (LinearLayout) bindings[1];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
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
            // Non-zero means invalidateAll ran after the last executeBindings.
            if (dirtyFlags != 0) {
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
}
