/*
 * Binds a three-slot layout: the LinearLayout root in slot 0 becomes buttonContainer, and the
 * Buttons in slots 1 and 2 become btnSend and btnGet, before TwoButtonBinding looks up its other
 * views by id. The constructor clears the container's plain tag, stores this binding on the root
 * under a keyed tag and calls l(). l() sets mDirtyFlags to 1 under this object's monitor before
 * calling q(). j() tests the flags and f() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TwoButtonLayoutBinding extends TwoButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131361955, 1);
    sViewsWithIds.put(2131361973, 2);
  }

  public TwoButtonLayoutBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TwoButtonLayoutBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (LinearLayout) bindings[0]
        );
    buttonContainer.setTag(null);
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

  @NonNull
  public static TwoButtonLayoutBinding bind(@NonNull View view) {
    // Uses no DataBindingComponent: null flows through to n and to the superclass constructors.
    return new TwoButtonLayoutBinding(view, null);
  }
}
