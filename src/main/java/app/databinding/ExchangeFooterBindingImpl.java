/*
 * Concrete binding for the five-item footer. The public constructor maps the inflated root into a
 * 16-slot view array through mapBindings and the id table, and the private constructor casts
 * chosen slots into the parent's fields. There are no variables or observed fields, so the dirty
 * flag only records that a rebind is pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ExchangeFooterBindingImpl extends ExchangeFooterBinding  {

  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 15 hold the fifteen item
   * views, and slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363138, 1);
    sViewsWithIds.put(2131362729, 2);
    sViewsWithIds.put(2131362316, 3);
    sViewsWithIds.put(2131363080, 4);
    sViewsWithIds.put(2131362728, 5);
    sViewsWithIds.put(2131362315, 6);
    sViewsWithIds.put(2131363040, 7);
    sViewsWithIds.put(2131362725, 8);
    sViewsWithIds.put(2131362312, 9);
    sViewsWithIds.put(2131363073, 10);
    sViewsWithIds.put(2131362727, 11);
    sViewsWithIds.put(2131362314, 12);
    sViewsWithIds.put(2131363047, 13);
    sViewsWithIds.put(2131362726, 14);
    sViewsWithIds.put(2131362313, 15);
  }

  public ExchangeFooterBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    // 16 is the slot count: the root at 0 plus fifteen mapped views. No included layouts are
    // passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private ExchangeFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[9]
      , (TextView) bindings[15]
      , (TextView) bindings[12]
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      , (AppCompatImageView) bindings[8]
      , (AppCompatImageView) bindings[14]
      , (AppCompatImageView) bindings[11]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[2]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[13]
      , (LinearLayout) bindings[10]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under a keyed tag.
    root.setTag(2131362219, this);
    // Runs last, after every field is set, and marks the binding dirty so the first rebind is
    // requested.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean u(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Field initializers run after super returns, so this all-ones value is replaced with 0x1 by the
   * constructor's invalidateAll.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
