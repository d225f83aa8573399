/*
 * Binds a four-slot layout. The Toolbar in slot 0, a ToolbarAction in slot 2 and a TextView in
 * slot 3 go to ToolbarBaseBinding2, while slot 1 is only cast to LinearLayout. The constructor
 * clears the toolbar's plain tag, stores this binding on the root under a keyed tag and calls l().
 * Dirty state is one long, set to 1 by l() before q() runs, tested by j() and cleared by f(), all
 * under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.ToolbarAction;

public final class ToolbarActionBinding extends ToolbarBaseBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131363705, 1);
    sViewsWithIds.put(2131361896, 2);
    sViewsWithIds.put(2131363843, 3);
  }

  public ToolbarActionBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ToolbarActionBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Argument order differs from slot order: slot 2 comes first, then slot 0, then slot 3.
    super(bindingComponent, root
        , (ToolbarAction) bindings[2]
        , (Toolbar) bindings[0]
        , (TextView) bindings[3]
        );
    LinearLayout toolbarContent = (LinearLayout) bindings[1];
    toolbar.setTag(null);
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
