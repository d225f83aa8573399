/*
 * Concrete binding for a search list layout with a LinearLayout root. It maps three views by id
 * into SearchListBaseBinding and binds no variables, so its rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class SearchResultsBinding extends SearchListBaseBinding {
    public long mDirtyFlags = -1;
    /**
     * Slot table: close_search goes to slot 1 and is cast to the search EditText, clear_search to
     * slot 2 and recyclerView to slot 3. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_search, 1);
        sViewsWithIds.put(R.id.clear_search, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public SearchResultsBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // An array size of 4 covers slots 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private SearchResultsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (EditText) objArr[1], (AppCompatImageView) objArr[2], (RecyclerView) objArr[3]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        // Clears the root's plain tag before the keyed tag below stores this binding.
        linearLayout.setTag(null);
        view.setTag(2131362219, this);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing is bound here; clearing the flag is what ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Returns true for every variable id and value without storing anything.
        return true;
    }
}
