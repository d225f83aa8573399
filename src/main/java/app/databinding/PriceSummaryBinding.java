/*
 * Binds an eleven-slot layout whose root ConstraintLayout in slot 0 goes to
 * ConstraintContainerBaseBinding, with slots 1 to 10 found through sViewsWithIds. The private
 * constructor casts every slot, clears the root layout's plain tag, stores this binding on the
 * root view under a keyed tag and calls l(). mDirtyFlags is read and written only under this
 * object's monitor, and q() is called after that lock is released.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PriceSummaryBinding extends ConstraintContainerBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131362112, 1);
    sViewsWithIds.put(2131362679, 2);
    sViewsWithIds.put(2131364105, 3);
    sViewsWithIds.put(2131364107, 4);
    sViewsWithIds.put(2131362671, 5);
    sViewsWithIds.put(2131364104, 6);
    sViewsWithIds.put(2131362122, 7);
    sViewsWithIds.put(2131364022, 8);
    sViewsWithIds.put(2131363918, 9);
    sViewsWithIds.put(2131363141, 10);
  }

  public PriceSummaryBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // The count 11 covers the root in slot 0 plus the ten mapped slots 1 to 10, which is the
    // highest index the constructor reads.
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PriceSummaryBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    ConstraintLayout clFee = (ConstraintLayout) bindings[1];
    ConstraintLayout clTotal = (ConstraintLayout) bindings[7];
    ImageView iconView = (ImageView) bindings[5];
    ImageView ivClose = (ImageView) bindings[2];
    LinearLayout valuesLayout = (LinearLayout) bindings[10];
    TextView tvTotal = (TextView) bindings[9];
    TextView labelView = (TextView) bindings[8];
    AppCompatTextView tvFee = (AppCompatTextView) bindings[6];
    AppCompatTextView titleView = (AppCompatTextView) bindings[3];
    AppCompatTextView tvLabel = (AppCompatTextView) bindings[4];
    // Clearing the plain tag leaves keyed tags alone, so the keyed tag set on root on the next
    // line is unaffected even if both refer to one view.
    rootLayout.setTag(null);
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
