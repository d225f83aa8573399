/*
 * Connects a root view that embeds one included toolbar layout to FrameBinding, and tracks pending
 * changes in a dirty-flag word. The public constructor maps the layout into four slots and hands
 * slot 1 (a FrameLayout) and slot 2 (the included toolbar's binding) to the base. It then sets the
 * toolbar's p field to this binding, clears view tags and calls l(). Every read and write of
 * mDirtyFlags is synchronized on this: l() sets it to 2 and forwards to the toolbar, j() reports
 * work pending here or in the toolbar, and f() clears it before calling g() on the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainToolbarBinding extends FrameBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starting at -1 sets every bit, so j() returns true from construction until f() clears the
   * word.
   */
  public long mDirtyFlags = -1L;
  static {
    // The size 4 matches the slot count passed to mapBindings; the one entry says view slot 1
    // contains the toolbar_main include, whose binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.a(
        1,
        new int[] {2},
        new int[] {2131559014},
        new String[] {"toolbar_main"});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361840, 3);
  }

  public MainToolbarBinding(@NonNull final View root,
      final DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Hands the views found in the layout on to the base binding.
  private MainToolbarBinding(final View root, final DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(root, (FrameLayout) bindings[1], bindingComponent, (ToolbarBaseBinding) bindings[2]);
    // The null check skips linking when the base left toolbar unset.
    ViewDataBinding binding = this.toolbar;
    if (binding != null) {
      binding.p = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.container.setTag(null);
    // Tags the root view with this binding.
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public void f() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      // No views of this binding's own are written here; the work is handed to the included
      // toolbar.
      this.toolbar.g();
  }

  @Override
  public void l() {
    synchronized(this) {
      // Sets only bit 1 and drops any pending toolbar-change bit 0, then forwards to the toolbar.
      mDirtyFlags = 2;
    }
    this.toolbar.l();
    q();
  }

  @Override
  public boolean j() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts, so a clean parent with a dirty toolbar
    // still returns true.
    if (toolbar.j()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean o(final int localFieldId, final int fieldId, final Object object) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the toolbar, is handled; any other id returns false.
        return onChangeToolbar((ToolbarBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(final ToolbarBaseBinding Toolbar, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0 records a toolbar change and is kept alongside bit 1 from l() by the OR.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean u(final int variableId, final Object variable) {
    boolean variableSet = true;
      // Every variable id is reported as set and nothing is stored.
      return variableSet;
  }
}
