/*
 * Binds a LinearLayout that includes a toolbar layout and holds a frame for content, with no
 * variables of its own. The constructor maps three slots, puts the toolbar child in slot 1 and
 * registers it. Each pass of this binding clears its flag and then runs the toolbar's pass.
 * Changes reported by the child mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarLayoutBinding extends ToolbarBaseBinding4 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1 toolbar, 0x2 everything
  public long mDirtyFlags = -1L;

  static {
    // The toolbar layout is included under the root into slot 1, with its layout resource id.
    sIncludes.setIncludes(0,
      new String[] {"toolbar"},
      new int[] {1},
      new int[] {2131559009});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362483, 2);
  }

  public ToolbarLayoutBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ToolbarBinding) bindings[1]);
    FrameLayout toolbarLayout = (FrameLayout) bindings[2];
    // Registering the toolbar as contained lets this binding drive the toolbar's passes.
    setContainedBinding(this.toolbar);
    ((LinearLayout) bindings[0]).setTag(null);
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the toolbar counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar child. Any other local field, or a fieldId other than 0, is
    // ignored.
    if (localFieldId != 0) {
      return false;
    }
    ToolbarBinding ToolbarObj = (ToolbarBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child runs its own pass after the parent's flags are cleared.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything, and the toolbar is invalidated too so both redo their bindings.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
