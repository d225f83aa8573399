/*
 * Concrete binding for a three-slot layout whose base keeps no views. It maps the tree, clears the
 * slot-0 view's tag, registers itself on the root and sets one dirty flag; o() and u() keep
 * nothing they are given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class LoadingBarBindingImpl extends LoadingBarBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363345, 1);
    sViewsWithIds.put(2131363942, 2);
  }

  /**
   * Three slots: the two table entries at 1 and 2, plus slot 0, which is read below as a
   * LinearLayout.
   */
  public LoadingBarBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LoadingBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        );
    // views with ids that the base binding does not keep
    android.widget.ProgressBar progressBar1 = (android.widget.ProgressBar) bindings[1];
    androidx.appcompat.widget.AppCompatTextView textView2 =
        (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // lets the binding be found from its root view
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns true from construction, when l() has set the flag to 1, until f() clears it.
   */
  @Override
  public final boolean j() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  /**
   * Returns true for every id without storing the variable.
   */
  @Override
  public final boolean u(int localFieldId, Object variable) {
    return true;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
