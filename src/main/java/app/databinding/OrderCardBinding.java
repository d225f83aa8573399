/*
 * Binds a sixteen-slot card layout. The public constructor builds the bindings array from
 * sViewsWithIds, and the private one passes seven slots to CardSummaryBinding's constructor, which
 * then looks up seven more views by id. The root LinearLayout is slot 0 and has no entry in the id
 * map. Dirty tracking is one long under this object's monitor: l() sets it to 1 and calls q(), j()
 * tests it and f() clears it. o() always returns false and u() always returns true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderCardBinding extends CardSummaryBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131362061, 1);
    sViewsWithIds.put(2131362558, 2);
    sViewsWithIds.put(2131362555, 3);
    sViewsWithIds.put(2131362569, 4);
    sViewsWithIds.put(2131362500, 5);
    sViewsWithIds.put(2131362199, 6);
    sViewsWithIds.put(2131362563, 7);
    sViewsWithIds.put(2131364218, 8);
    sViewsWithIds.put(2131364221, 9);
    sViewsWithIds.put(2131362562, 10);
    sViewsWithIds.put(2131364195, 11);
    sViewsWithIds.put(2131362039, 12);
    sViewsWithIds.put(2131364236, 13);
    sViewsWithIds.put(2131362038, 14);
    sViewsWithIds.put(2131364202, 15);
  }

  public OrderCardBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private OrderCardBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Argument order does not follow slot order. For example, slot 14 becomes topCard and slot 12
    // becomes orderBottomCard, while slots 11, 8 and 9 fill tvDate, ivStatusTx and btnBuy in that
    // order.
    super(bindingComponent, root
        , (CardView) bindings[14]
        , (CardView) bindings[12]
        , (ImageView) bindings[6]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[13]
        );
    // Slots 1 to 5, 7, 10 and 15 are cast to local types here. A view of another type in any of
    // them throws ClassCastException during construction.
    ConstraintLayout clMainContent = (ConstraintLayout) bindings[1];
    FrameLayout progress = (FrameLayout) bindings[5];
    Guideline guideLine = (Guideline) bindings[3];
    Guideline guidePrice = (Guideline) bindings[2];
    LinearLayout llStatus = (LinearLayout) bindings[10];
    LinearLayout llAmount = (LinearLayout) bindings[7];
    Guideline guideLineRight = (Guideline) bindings[4];
    TextView statusText = (TextView) bindings[15];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public final void f() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void l() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean u(int variableId, Object variable) {
    return true;
  }
}
