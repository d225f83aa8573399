/*
 * Concrete binding for a pull-to-refresh list layout. The public constructor has mapBindings fill
 * 13 view slots from viewIdMap. The private constructor casts nine of them into
 * RefreshListBaseBinding's fields, tags the root with itself and calls invalidateAll. Its only
 * state is one dirty bit in mDirtyFlags, guarded by the object's lock; with no variables or
 * observed fields, executeBindings just clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBindingImpl extends RefreshListBaseBinding {
  /**
   * Finds slots 1 to 12 by view id; slot 0, the FrameLayout whose tag is cleared in the
   * constructor, is not in this map.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Stays -1 until the constructor's invalidateAll narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(2131362507, 1);
    viewIdMap.put(2131362906, 2);
    viewIdMap.put(2131362834, 3);
    viewIdMap.put(2131363828, 4);
    viewIdMap.put(2131363766, 5);
    viewIdMap.put(2131363861, 6);
    viewIdMap.put(2131364034, 7);
    viewIdMap.put(2131363467, 8);
    viewIdMap.put(2131362492, 9);
    viewIdMap.put(2131362199, 10);
    viewIdMap.put(2131362480, 11);
    viewIdMap.put(2131363856, 12);
  }

  public RefreshListBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    // 13 is one more than the highest slot in viewIdMap; null means there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }
  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameters, not slot numbers: slot 10 comes first,
    // slot 1 is the SwipeRefreshLayout and slot 8 the RecyclerView. Casting the wrong slot throws
    // ClassCastException during construction.
    super(bindingComponent, root
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (FrameLayout) bindings[9]
        , (SwipeRefreshLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RecyclerView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        );
    // views that have no field in the base binding
    ImageView imageView = (ImageView) bindings[3];
    TextView firstText = (TextView) bindings[5];
    TextView secondText = (TextView) bindings[4];
    ((FrameLayout) bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so every notification returns false.
    return false;
  }

  @Override
  public final boolean u(int variableId, Object value) {
    return true;
  }
}
