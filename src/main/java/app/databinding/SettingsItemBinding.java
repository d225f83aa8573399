/*
 * Binds a settings row whose slot 0 view is a LinearLayout. mapBindings fills a 10-slot array from
 * viewIdMap, and the constructor passes an ImageView, two CheckBoxes, a nested
 * TwoButtonLayoutBinding2, two LinearLayouts and two AppCompatTextViews to
 * ItemCheckableBaseBinding. pendingFlags is the only state: l() sets it to 1, f() clears it and
 * j() tests it. o() ignores every change notice.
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

public final class SettingsItemBinding extends ItemCheckableBaseBinding {
  public static final SparseIntArray viewIdMap;

  static  {
    // Ids map to slots 1 to 9. Slot 0 is read as the LinearLayout root.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362464, 1);
    viewIdMap.put(2131361923, 2);
    viewIdMap.put(2131364020, 3);
    viewIdMap.put(2131363118, 4);
    viewIdMap.put(2131363874, 5);
    viewIdMap.put(2131362074, 6);
    viewIdMap.put(2131363120, 7);
    viewIdMap.put(2131363989, 8);
    viewIdMap.put(2131362084, 9);
  }

  public long pendingFlags;

  public SettingsItemBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
    // The size 10 covers slot 0 plus the nine mapped slots.
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 10, null, viewIdMap));
  }

  private SettingsItemBinding(View _root, DataBindingComponent bindingComponent,
      Object[] _bindingComponents) {
    // Slot 1 may be empty. In that case null is passed for the TwoButtonLayoutBinding2 instead of
    // calling bind on a null view. Slots 6 and 9 are the CheckBoxes, slots 4 and 7 the
    // LinearLayouts, and slots 5 and 8 the text views.
    super(bindingComponent, _root, (ImageView) _bindingComponents[2], (CheckBox) _bindingComponents[6], (CheckBox) _bindingComponents[9], (_bindingComponents[1] != null) ? TwoButtonLayoutBinding2.bind((View) _bindingComponents[1]) : null, (LinearLayout) _bindingComponents[4], (LinearLayout) _bindingComponents[7], (AppCompatTextView) _bindingComponents[5], (AppCompatTextView) _bindingComponents[8]);
    this.pendingFlags = -1L;
    ((LinearLayout) _bindingComponents[0]).setTag(null);
    // registers this binding on its root view
    _root.setTag(2131362219, this);
    // Called after the mask is set to -1 and the root is tagged, so j() reads 1 once construction
    // ends.
    this.l();
  }

  @Override
  public final void f() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized(this) {
        pendingFlags = 1L;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so every notice returns false.
    return false;
  }

  @Override
  public final boolean u(int lifecycle, Object object) {
    return true;
  }
}
