/*
 * Binds a three-slot layout: the NestedScrollView root in slot 0 and two LinearLayouts in slots 1
 * and 2 become ScrollContentBinding2's fields. After casting, the constructor clears the scroll
 * view's plain tag, stores this binding on the root under a keyed tag and calls l(). l() sets
 * mDirtyFlags to 1 under this object's monitor and then calls q(). j() reports nonzero flags, f()
 * clears them, o() returns false and u() returns true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollLayoutBinding extends ScrollContentBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131363045, 1);
    sViewsWithIds.put(2131363070, 2);
  }

  public ScrollLayoutBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ScrollLayoutBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (NestedScrollView) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    scrollView.setTag(null);
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public final void f() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void l() {
    synchronized(this) {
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
    return true;
  }
}
