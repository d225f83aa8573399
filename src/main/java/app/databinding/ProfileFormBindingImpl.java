/*
 * Concrete binding whose base class, FormBaseBinding, takes twenty-five views. A static table
 * places twenty-eight view ids in slots 1 to 28, mapBindings fills a twenty-nine-slot array, and
 * the private constructor casts slots, including slot 0, into the base constructor's arguments.
 * After construction a single dirty flag is set; f() clears it and j() reports it, while o() and
 * u() keep nothing they are given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class ProfileFormBindingImpl extends FormBaseBinding {

  /**
   * Each slot from 1 to 28 is named once, so no two ids share a slot.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363072, 1);
    sViewsWithIds.put(2131362707, 2);
    sViewsWithIds.put(2131364264, 3);
    sViewsWithIds.put(2131364192, 4);
    sViewsWithIds.put(2131362743, 5);
    sViewsWithIds.put(2131364440, 6);
    sViewsWithIds.put(2131363011, 7);
    sViewsWithIds.put(2131364238, 8);
    sViewsWithIds.put(2131364310, 9);
    sViewsWithIds.put(2131363479, 10);
    sViewsWithIds.put(2131363083, 11);
    sViewsWithIds.put(2131362275, 12);
    sViewsWithIds.put(2131362666, 13);
    sViewsWithIds.put(2131364441, 14);
    sViewsWithIds.put(2131363036, 15);
    sViewsWithIds.put(2131363869, 16);
    sViewsWithIds.put(2131364293, 17);
    sViewsWithIds.put(2131362119, 18);
    sViewsWithIds.put(2131362052, 19);
    sViewsWithIds.put(2131363988, 20);
    sViewsWithIds.put(2131363041, 21);
    sViewsWithIds.put(2131363034, 22);
    sViewsWithIds.put(2131362723, 23);
    sViewsWithIds.put(2131362281, 24);
    sViewsWithIds.put(2131362496, 25);
    sViewsWithIds.put(2131364214, 26);
    sViewsWithIds.put(2131362760, 27);
    sViewsWithIds.put(2131362158, 28);
  }

  /**
   * Twenty-nine slots: the 28 table entries plus slot 0, with no included layouts.
   */
  public ProfileFormBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  /**
   * Casts are picked by slot number but listed in FormBaseBinding's parameter order. For example,
   * the first view argument is the checkbox in slot 19, the slot the table gives id 2131362052,
   * and slot 0, a LinearLayout, is passed as the fifteenth argument.
   */
  private ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.compose.ui.platform.ComposeView) bindings[28]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[24]
        , (android.widget.ImageView) bindings[13]
        , (ralrevik.application.views.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[27]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ScrollView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[14]
        );
    // views with ids that the base binding does not keep
    android.widget.FrameLayout frameLayout25 = (android.widget.FrameLayout) bindings[25];
    android.widget.LinearLayout linearLayout1 = (android.widget.LinearLayout) bindings[1];
    android.widget.LinearLayout linearLayout11 = (android.widget.LinearLayout) bindings[11];
    // Clears the tag on the base binding's sectionIUS view once mapping is done.
    this.sectionIUS.setTag(null);
    // lets the binding be found from its root view
    root.setTag(2131362219, this);
    // Runs after every view is stored, replacing the all-ones initial flag with 1.
    l();
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns true from construction until f() sets the flag to 0.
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
   * Returns true for every id and does not keep the variable.
   */
  @Override
  public final boolean u(int localFieldId, Object variable) {
    return true;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
