/*
 * Binds a portfolio detail screen whose root ConstraintLayout embeds a quick-options include,
 * handing 17 located views to DetailBinding. mapBindings fills 31 slots: slot 0 is the root, slot
 * 1 is the include's binding, and slots 2 to 30 come from the id table. After the super call, the
 * constructor sets the detailHeader binding's p field to this binding, clears the root's tag and
 * calls l(). Change tracking uses mDirtyFlags under synchronized(this): l() sets it to 2 and
 * forwards to detailHeader, j() checks both levels, f() clears it and calls g() on detailHeader,
 * and a change in local field 0 sets bit 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PortfolioBinding extends DetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps j() true until the first f() clears the flags.
   */
  public long mDirtyFlags = -1L;
  static {
    // The size 31 equals the slot count given to mapBindings; the entry puts the
    // layout_portfolio_quick_options include under root slot 0 with its binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    sIncludes.a(
        0,
        new int[] {1},
        new int[] {2131558769},
        new String[] {"layout_portfolio_quick_options"});
    sViewsWithIds = new SparseIntArray();
    // Each put maps a view id to its own slot, covering slots 2 through 30 without repeats, so
    // each located view lands in a distinct array cell.
    sViewsWithIds.put(2131362876, 2);
    sViewsWithIds.put(2131362844, 3);
    sViewsWithIds.put(2131362376, 4);
    sViewsWithIds.put(2131363900, 5);
    sViewsWithIds.put(2131362102, 6);
    sViewsWithIds.put(2131362643, 7);
    sViewsWithIds.put(2131362985, 8);
    sViewsWithIds.put(2131362987, 9);
    sViewsWithIds.put(2131362986, 10);
    sViewsWithIds.put(2131362634, 11);
    sViewsWithIds.put(2131362942, 12);
    sViewsWithIds.put(2131362944, 13);
    sViewsWithIds.put(2131362943, 14);
    sViewsWithIds.put(2131362526, 15);
    sViewsWithIds.put(2131364383, 16);
    sViewsWithIds.put(2131362641, 17);
    sViewsWithIds.put(2131362970, 18);
    sViewsWithIds.put(2131362632, 19);
    sViewsWithIds.put(2131362972, 20);
    sViewsWithIds.put(2131362971, 21);
    sViewsWithIds.put(2131362101, 22);
    sViewsWithIds.put(2131362635, 23);
    sViewsWithIds.put(2131362945, 24);
    sViewsWithIds.put(2131362947, 25);
    sViewsWithIds.put(2131362946, 26);
    sViewsWithIds.put(2131362639, 27);
    sViewsWithIds.put(2131362964, 28);
    sViewsWithIds.put(2131362966, 29);
    sViewsWithIds.put(2131362965, 30);
  }

  public PortfolioBinding(@NonNull final View root,
      final DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  // Hands the views found in the layout on to the base binding.
  private PortfolioBinding(final View root, final DataBindingComponent bindingComponent,
      final Object[] bindings) {
    // Slots are passed in the order of the DetailBinding parameters, not by index, so swapping two
    // lines silently binds the wrong views; a wrong cast raises ClassCastException at
    // construction.
    super(bindingComponent, root,
        (ImageView) bindings[4],
        (Group) bindings[15],
        (ImageView) bindings[19],
        (ImageView) bindings[3],
        (DetailCardsBinding) bindings[1],
        (TextView) bindings[14],
        (TextView) bindings[13],
        (TextView) bindings[26],
        (TextView) bindings[25],
        (TextView) bindings[30],
        (TextView) bindings[29],
        (TextView) bindings[21],
        (TextView) bindings[20],
        (TextView) bindings[10],
        (TextView) bindings[9],
        (TextView) bindings[5],
        (View) bindings[16]);
    // The null check skips linking when detailHeader was left unset by the base.
    ViewDataBinding binding = this.detailHeader;
    if (binding != null) {
      binding.p = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding.
    root.setTag(2131362219, this);
    // Marks the binding dirty through l() right after construction.
    l();
  }

  @Override
  public void f() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      // Only the header binding has work to run; this class writes no values to its own views.
      this.detailHeader.g();
  }

  @Override
  public void l() {
    synchronized(this) {
      // Setting 2 replaces the word, clearing bit 0 from any earlier header change.
      mDirtyFlags = 2;
    }
    this.detailHeader.l();
    q();
  }

  @Override
  public boolean j() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A dirty header makes the whole binding report pending work.
    if (detailHeader.j()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean o(final int localFieldId, final int fieldId, final Object object) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only observed field; other ids yield false.
        return onChangeQuickAction((DetailCardsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeQuickAction(final DetailCardsBinding QuickAction, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0 records the change; the true return reports that this binding needs another pass.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean u(final int variableId, final Object variable) {
    boolean variableSet = true;
      // Returns true for every variable id without storing the value.
      return variableSet;
  }
}
