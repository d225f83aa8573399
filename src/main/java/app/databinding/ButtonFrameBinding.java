/*
 * Binds a four-slot view tree whose root FrameLayout sits in slot 0 and whose other three views
 * are found through sViewsWithIds. The private constructor casts two slots into
 * ButtonTextBinding's fields. Dirty state is one long guarded by this object's monitor: l() sets
 * it, j() tests it and f() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonFrameBinding extends ButtonTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131364305, 1);
    sViewsWithIds.put(2131364207, 2);
    sViewsWithIds.put(2131361992, 3);
  }

  public ButtonFrameBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ButtonFrameBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Slot 3 becomes btnDetailStyle and slot 2 becomes tvHint, the indices given to their ids in
    // the static block. Slots 0 to 3 fit the count 4 passed to n.
    super(bindingComponent, root
        , (Button) bindings[3]
        , (TextView) bindings[2]
        );
    TextView headerText = (TextView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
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

  /**
   * The constructor calls this last, so the initial -1 is already replaced by 1 when construction
   * returns. q() runs only after the monitor is released.
   */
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
