/*
 * Binds a summary card whose slot 0 view is a ConstraintLayout, in two ways. mapBindings fills a
 * 10-slot array from viewIdMap with the views handed to SummaryCardBindingBase. After l() runs,
 * the constructor also looks up thirteen more fields by id under the root. pendingFlags is the
 * only binding state: l() sets it to 1, f() clears it and j() tests it. o() ignores every change
 * notice.
 */
package app.databinding;

import android.widget.TextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SummaryCardBinding extends SummaryCardBindingBase {
  @NonNull
  public final TextView labelGst;

  @NonNull
  public final TextView valueGst;

  @NonNull
  public final TextView labelTds;

  @NonNull
  public final TextView valueTds;

  @NonNull
  public final ConstraintLayout summaryRoot;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Maps ids to slots 1 to 9. Slots 1 and 4 are mapped but the constructor does not pass them on.
   */
  public static final SparseIntArray viewIdMap;

  static  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362555, 1);
    viewIdMap.put(2131362199, 2);
    viewIdMap.put(2131364312, 3);
    viewIdMap.put(2131364251, 4);
    viewIdMap.put(2131364284, 5);
    viewIdMap.put(2131364311, 6);
    viewIdMap.put(2131364313, 7);
    viewIdMap.put(2131364240, 8);
    viewIdMap.put(2131362881, 9);
  }

  public long pendingFlags;

  public SummaryCardBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
    // The size 10 covers slot 0 plus the nine mapped slots.
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 10, null, viewIdMap));
  }

  private SummaryCardBinding(View _root, DataBindingComponent bindingComponent,
      Object[] _bindingComponents) {
    // Slots 2 and 9 become iconStart and iconEnd. Slots 8, 5, 6, 3 and 7 become titleText,
    // subtitleText, valueText, unitText and noteText, following the base constructor's parameter
    // order.
    super(bindingComponent, _root, (ImageView) _bindingComponents[2], (ImageView) _bindingComponents[9], (AppCompatTextView) _bindingComponents[8], (AppCompatTextView) _bindingComponents[5], (AppCompatTextView) _bindingComponents[6], (AppCompatTextView) _bindingComponents[3], (AppCompatTextView) _bindingComponents[7]);
    this.pendingFlags = -1L;
    ((ConstraintLayout) _bindingComponents[0]).setTag(null);
    // registers this binding on its root view
    _root.setTag(2131362219, this);
    this.l();
    // Each lookup uses findViewById on getRoot(), which searches the root and its descendants and
    // returns null when no view has that id. These run after l(), so anything reached from l()
    // during construction sees these fields still null.
    this.labelGst = getRoot().findViewById(R.id.labelGst);
    this.valueGst = getRoot().findViewById(R.id.valueGst);
    this.labelTds = getRoot().findViewById(R.id.labelTds);
    this.valueTds = getRoot().findViewById(R.id.valueTds);
    // Found by id like the rest, separately from the slot 0 ConstraintLayout whose tag was cleared
    // above.
    this.summaryRoot = getRoot().findViewById(R.id.summaryRoot);
    this.footerView = getRoot().findViewById(R.id.footerView);
    this.titleView = getRoot().findViewById(R.id.titleView);
    this.labelOne = getRoot().findViewById(R.id.labelOne);
    this.labelTwo = getRoot().findViewById(R.id.labelTwo);
    this.valueOne = getRoot().findViewById(R.id.valueOne);
    this.valueTwo = getRoot().findViewById(R.id.valueTwo);
    this.labelThree = getRoot().findViewById(R.id.labelThree);
    this.labelFour = getRoot().findViewById(R.id.labelFour);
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
    // Called outside the lock, after the mask has been set to 1.
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean u(int lifecycle, Object object) {
    return true;
  }
}
