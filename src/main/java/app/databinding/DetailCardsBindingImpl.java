/*
 * Concrete binding for the forty-view layout above. A static table sends each view id to a slot,
 * mapBindings fills a thirty-slot array from the inflated tree, and the private constructor casts
 * slots into the base constructor's arguments. A single dirty flag tracks pending work: l() sets
 * it, f() clears it and j() reports it, while o() and u() keep nothing they are given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class DetailCardsBindingImpl extends DetailCardsBinding {

  /**
   * Keys are view ids and values are slot indexes; each index from 1 to 29 appears once, and this
   * table does not fill slot 0.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363105, 1);
    sViewsWithIds.put(2131363980, 2);
    sViewsWithIds.put(2131363984, 3);
    sViewsWithIds.put(2131362868, 4);
    sViewsWithIds.put(2131364435, 5);
    sViewsWithIds.put(2131363116, 6);
    sViewsWithIds.put(2131363994, 7);
    sViewsWithIds.put(2131362873, 8);
    sViewsWithIds.put(2131364439, 9);
    sViewsWithIds.put(2131363109, 10);
    sViewsWithIds.put(2131363981, 11);
    sViewsWithIds.put(2131362871, 12);
    sViewsWithIds.put(2131364437, 13);
    sViewsWithIds.put(2131363065, 14);
    sViewsWithIds.put(2131363911, 15);
    sViewsWithIds.put(2131362849, 16);
    sViewsWithIds.put(2131364402, 17);
    sViewsWithIds.put(2131363078, 18);
    sViewsWithIds.put(2131363939, 19);
    sViewsWithIds.put(2131362854, 20);
    sViewsWithIds.put(2131364413, 21);
    sViewsWithIds.put(2131363151, 22);
    sViewsWithIds.put(2131364032, 23);
    sViewsWithIds.put(2131362883, 24);
    sViewsWithIds.put(2131363067, 25);
    sViewsWithIds.put(2131363914, 26);
    sViewsWithIds.put(2131361988, 27);
    sViewsWithIds.put(2131363038, 28);
    sViewsWithIds.put(2131363860, 29);
  }

  /**
   * Thirty slots: the 29 table entries plus slot 0. Null is passed for the included-layout table,
   * so no included layouts are mapped.
   */
  public DetailCardsBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
  }

  /**
   * Casts each slot to the type its position in the base constructor needs, so a view of another
   * class in a slot throws ClassCastException. For example, buttonTwo, the first view argument,
   * comes from slot 27, the slot the table gives id 2131361988.
   */
  private DetailCardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[27]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.TextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[9]
        );
    // views with ids that the base binding does not keep
    android.widget.ImageView imageView16 = (android.widget.ImageView) bindings[16];
    android.widget.ImageView imageView20 = (android.widget.ImageView) bindings[20];
    android.widget.ImageView imageView4 = (android.widget.ImageView) bindings[4];
    android.widget.ImageView imageView24 = (android.widget.ImageView) bindings[24];
    android.widget.TextView textView29 = (android.widget.TextView) bindings[29];
    androidx.appcompat.widget.AppCompatTextView textView19 =
        (androidx.appcompat.widget.AppCompatTextView) bindings[19];
    androidx.appcompat.widget.AppCompatTextView textView2 =
        (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    androidx.appcompat.widget.AppCompatTextView textView23 =
        (androidx.appcompat.widget.AppCompatTextView) bindings[23];
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    // lets the binding be found from its root view
    root.setTag(2131362219, this);
    // Runs last, after every view is stored; by then the field initializer has set mDirtyFlags to
    // all ones, and l() replaces that with 1.
    l();
  }

  /**
   * Clears every dirty bit, so a following j() returns false until l() runs again.
   */
  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Reports true while any dirty bit is set: right after construction mDirtyFlags is 1, so this
   * returns true; after f() it is 0 and this returns false.
   */
  @Override
  public final boolean j() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the flag to exactly 1, dropping any other bits, before calling q().
   */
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
   * Returns true for every id and drops the variable without storing it.
   */
  @Override
  public final boolean u(int localFieldId, Object variable) {
    return true;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
