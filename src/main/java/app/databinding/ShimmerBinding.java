/*
 * Binds a two-slot layout whose root ShimmerFrameLayout sits in slot 0 and whose one mapped
 * LinearLayout sits in slot 1. PlainBaseBinding receives only the component and root view. The
 * constructor clears the root's plain tag, stores this binding on the root under a keyed tag and
 * calls l(), which sets mDirtyFlags to 1 under this object's monitor before calling q(). j()
 * reports nonzero flags and f() resets them to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding extends PlainBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131362167, 1);
  }

  public ShimmerBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ShimmerBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root);
    LinearLayout shimmerContent = (LinearLayout) bindings[1];
    ((ShimmerFrameLayout) bindings[0]).setTag(null);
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
