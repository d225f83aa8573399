/*
 * Binds a list screen layout that has no binding expressions. The constructor maps four view slots
 * from the root, clears the root layout's tag, registers the binding on the root view and
 * schedules one rebind. Later rebinds only reset the dirty flag, since setVariable accepts any id
 * without storing it and onFieldChange observes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ralrevik.application.R;

public final class ListItemBinding2 extends BaseLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363603, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
  }

  public long mDirtyFlags = -1L;

  public ListItemBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
    // mapBindings walks the view tree once and returns an array of 4: slot 0 for the root layout
    // and slots 1 to 3 taken from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    LinearLayout contentLayout = (LinearLayout) bindings[3];
    RecyclerView list = (RecyclerView) bindings[2];
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance for the same view.
    root.setTag(R.id.dataBinding, this);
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
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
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
