/*
 * Concrete binding for the fifteen-view base above. A static table sends seventeen view ids to
 * slots 1 to 17, mapBindings fills an eighteen-slot array, and the private constructor casts slots
 * into the base constructor's arguments. A single dirty flag is set at the end of construction and
 * cleared by f(); o() and u() keep nothing they are given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class SummaryCardBindingImpl extends SummaryCardBinding3 {

  /**
   * Each of slots 1 to 17 is named once; slot 0 is left to the view read below as a
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363816, 1);
    sViewsWithIds.put(2131363744, 2);
    sViewsWithIds.put(2131364339, 3);
    sViewsWithIds.put(2131362037, 4);
    sViewsWithIds.put(2131363751, 5);
    sViewsWithIds.put(2131363753, 6);
    sViewsWithIds.put(2131363776, 7);
    sViewsWithIds.put(2131363778, 8);
    sViewsWithIds.put(2131363786, 9);
    sViewsWithIds.put(2131363788, 10);
    sViewsWithIds.put(2131363833, 11);
    sViewsWithIds.put(2131363835, 12);
    sViewsWithIds.put(2131364340, 13);
    sViewsWithIds.put(2131363757, 14);
    sViewsWithIds.put(2131363759, 15);
    sViewsWithIds.put(2131363440, 16);
    sViewsWithIds.put(2131362238, 17);
  }

  /**
   * Eighteen slots: seventeen table entries plus slot 0.
   */
  public SummaryCardBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  /**
   * Slots are taken in base-constructor order, not slot order: amountHolder, the first argument,
   * is slot 16, the slot the table gives id 2131363440, and title is slot 1. A slot holding a view
   * of another class throws ClassCastException at its cast.
   */
  private SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[13]
        );
    // views with ids that the base binding does not keep
    androidx.cardview.widget.CardView cardView4 = (androidx.cardview.widget.CardView) bindings[4];
    androidx.appcompat.widget.AppCompatTextView textView17 =
        (androidx.appcompat.widget.AppCompatTextView) bindings[17];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // lets the binding be found from its root view
    root.setTag(2131362219, this);
    // Runs last, replacing the all-ones initial flag with 1, so j() returns true until f() runs.
    l();
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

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

  /**
   * Returns false for every input, so no reported change marks this binding dirty.
   */
  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  /**
   * Returns true for every id without keeping the variable.
   */
  @Override
  public final boolean u(int localFieldId, Object variable) {
    return true;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
