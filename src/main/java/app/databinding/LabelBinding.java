/*
 * Binds a LinearLayout root with one text view mapped by id, and holds no variables. The
 * constructor clears the root's tag, registers the binding on the root view and calls l(). l()
 * sets the flags to 1 and f() only clears them, so no view is ever updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

public final class LabelBinding extends BaseTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds -1 until the constructor's l() sets 1; j() reports pending work while the value is
     * non-zero.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.labelText, 1);
    }

    public LabelBinding(@NonNull View rootView, DataBindingComponent component) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView);
        TextView labelText = (TextView) bindings[1];
        LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }
}
