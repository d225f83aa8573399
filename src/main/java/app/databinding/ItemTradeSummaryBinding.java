/*
 * Binds a trade summary row that has no variables, so binding work reduces to clearing a dirty
 * flag. A static table maps five view ids to slots 1 to 5 of the array that mapBindings fills. The
 * root LinearLayout sits in slot 0 and is handed to the superclass. The private constructor then
 * attaches the binding to the view and calls invalidateAll, which requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

public final class ItemTradeSummaryBinding extends SingleContainerBinding{
    /**
     * Shared by all instances and filled once in the static block; every slot number has to stay
     * below the count of 6 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.summaryView, 1);
        sViewsWithIds.put(R.id.idView, 2);
        sViewsWithIds.put(R.id.fiatTitle, 3);
        sViewsWithIds.put(R.id.fiatAmount, 4);
        sViewsWithIds.put(R.id.timeView, 5);
    }

    public ItemTradeSummaryBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ItemTradeSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0]);
        AppCompatTextView fiatTitle = (AppCompatTextView) bindings[3];
        AppCompatTextView fiatAmount = (AppCompatTextView) bindings[4];
        AppCompatTextView idView = (AppCompatTextView) bindings[2];
        AppCompatTextView summaryView = (AppCompatTextView) bindings[1];
        AppCompatTextView timeView = (AppCompatTextView) bindings[5];

        // Clears the container's plain tag before the binding is attached to the view under the
        // R.id.dataBinding key.
        llContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1 instead of OR-ing is enough here because 0x1 is the only dirty bit
            // this class uses.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object dataObject) {
        return true;
    }
}
