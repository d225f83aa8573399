/*
 * Concrete binding that maps five slots, one of them the included toolbar's own binding, and links
 * that toolbar binding back to this one. Its dirty state spans both bindings: l() and f() also act
 * on the toolbar binding, and j() reports pending work if either binding has any. u() routes
 * variable id 23 to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;
import app.ui.base.BaseViewModel;

public final class HomeNavigationBindingImpl extends HomeNavigationBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // the toolbar layout sits at binding index 2 inside view 1
    sIncludes.a(1, new int[] {2}, new int[] {2131559014}, new String[] {"toolbar_main"});
    // Only slots 3 and 4 come from this id table; slots 0 to 2 hold the root, the frame and the
    // include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363258, 3);
    sViewsWithIds.put(2131363256, 4);
  }

  public HomeNavigationBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ToolbarMainBinding) bindings[2]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    // view with an id that the base binding does not keep
    android.widget.FrameLayout frameLayout4 = (android.widget.FrameLayout) bindings[4];
    container.setTag(null);
    // The toolbar binding's p field gets a reference to this binding only when the include was
    // mapped.
    ViewDataBinding binding = this.baseBarBg;
    if (binding != null) {
      binding.p = this;
    }
    fragmentContainer.setTag(null);
    // lets the binding be found from its root view
    root.setTag(2131362219, this);
    l();
  }

  /**
   * Clears only this binding's own flags; the toolbar binding's state is left to its own g() call.
   */
  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    baseBarBg.g();
  }

  /**
   * Returns true when this binding has any bit set, and otherwise whatever the toolbar binding's
   * j() returns; after construction the own flag is 4, so this returns true whatever the toolbar
   * reports.
   */
  @Override
  public final boolean j() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (baseBarBg.j()) {
            return true;
        }
    return false;
  }

  @Override
  public final void l() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    baseBarBg.l();
    q();
  }

  /**
   * Local field 0 is the included toolbar. With field id 0 it ORs in bit 1 and returns true, so a
   * flag of 4 becomes 5. Any other field id, or any other local field, returns false and leaves
   * the flags unchanged.
   */
  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        ToolbarMainBinding toolbar = (ToolbarMainBinding) object;
        // any change of the included toolbar marks it dirty
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  /**
   * Id 23 goes to setViewModel and returns true; any other id returns false and ignores the
   * variable. A non-null value of another type throws ClassCastException at the cast.
   */
  @Override
  public final boolean u(int localFieldId, Object variable) {
    boolean flag = true;
    if (23 == localFieldId) {
      setViewModel((ButtonClickListener) variable);
    }
    else {
      flag = false;
    }
    return flag;
  }

  /**
   * Only stores the listener; it sets no dirty bit, so j() does not change.
   */
  @Override
  public final void setViewModel(ButtonClickListener Variable) {
    this.mViewModel = Variable;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
