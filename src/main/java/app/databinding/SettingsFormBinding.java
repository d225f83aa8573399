/*
 * Binds a settings form made of checkboxes, rows and labels, handing eleven located views and one
 * nested binding to ListItemCoinBinding. Without includes, mapBindings uses the id table alone to
 * fill 13 slots, with the root LinearLayout in slot 0. The view in slot 1 is wrapped through
 * TwoButtonLayoutBinding2.bind when present, otherwise null is passed. Dirty tracking lives in
 * mDirtyFlags only: l() sets it to 1, j() reports whether it is nonzero and f() clears it, because
 * this binding has no child bindings, observed fields or variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsFormBinding extends ListItemCoinBinding {
  /**
   * Starting at -1L keeps j() true until f() runs.
   */
  public long mDirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Twelve ids fill slots 1 through 12; passing null for includes means no slot holds a nested
    // ViewDataBinding created by mapBindings.
    sViewsWithIds.put(2131362464, 1);
    sViewsWithIds.put(2131361923, 2);
    sViewsWithIds.put(2131364020, 3);
    sViewsWithIds.put(2131363091, 4);
    sViewsWithIds.put(2131363944, 5);
    sViewsWithIds.put(2131362080, 6);
    sViewsWithIds.put(2131363090, 7);
    sViewsWithIds.put(2131363940, 8);
    sViewsWithIds.put(2131362079, 9);
    sViewsWithIds.put(2131363093, 10);
    sViewsWithIds.put(2131364002, 11);
    sViewsWithIds.put(2131362085, 12);
  }

  public SettingsFormBinding(@NonNull final View root,
      final DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  // Hands the views found in the layout on to the base binding.
  private SettingsFormBinding(final View root, final DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[2],
        (CheckBox) bindings[9],
        (CheckBox) bindings[6],
        (CheckBox) bindings[12],
        bindings[1] != null ? TwoButtonLayoutBinding2.bind((View) bindings[1]) : null,
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[10],
        (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[11]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding.
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public void f() {
    synchronized(this) {
        // Nothing is written to views; clearing the word is the whole pass.
        mDirtyFlags = 0;
    }
  }

  @Override
  public void l() {
    synchronized(this) {
      // A single flag bit is enough because there are no variables or children to track.
      mDirtyFlags = 1;
    }
    q();
  }

  @Override
  public boolean j() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean o(final int localFieldId, final int fieldId, final Object object) {
    // No local fields are observed, so every change notice is declined.
    return false;
  }

  @Override
  public boolean u(final int variableId, final Object variable) {
    boolean variableSet = true;
      // Reports every variable id as set without storing anything.
      return variableSet;
  }
}
