/*
 * Binds a settings row laid out in a LinearLayout with ten indexed views and no variables. When
 * index 1 is present, its view is wrapped in a TwoButtonLayoutBinding2. The flag cycle is minimal:
 * l() sets 0x1, j() reports it, and f() clears it without changing any view.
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
import androidx.databinding.ViewDataBinding;


public final class SettingsItemBinding2 extends SettingsItemBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362464, 1);
        sViewsWithIds.put(2131361923, 2);
        sViewsWithIds.put(2131364020, 3);
        sViewsWithIds.put(2131363124, 4);
        sViewsWithIds.put(2131363975, 5);
        sViewsWithIds.put(2131362083, 6);
        sViewsWithIds.put(2131363122, 7);
        sViewsWithIds.put(2131363911, 8);
        sViewsWithIds.put(2131362076, 9);
    }


    public SettingsItemBinding2(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private SettingsItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // If index 1 is absent, null is passed in place of the nested binding. Indices 2, 9, 6, 7,
        // 4, 8 and 5 fill the remaining arguments in order, and index 3 is not passed.
        super(bindingComponent, view, (ImageView) objArr[2], (CheckBox) objArr[9], (CheckBox) objArr[6], null != objArr[1] ? TwoButtonLayoutBinding2.bind((View) objArr[1]) : null, (LinearLayout) objArr[7], (LinearLayout) objArr[4], (TextView) objArr[8], (TextView) objArr[5]
        );
        ((LinearLayout) objArr[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        l();
    }


    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        this.q();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean u(int fieldId, Object flag) {
        // Every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public final boolean o(int fieldId, int index, Object view) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }
}
