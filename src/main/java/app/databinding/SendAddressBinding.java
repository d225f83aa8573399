/*
 * Binds a sixteen-slot layout with one included row layout at slot 2, which is passed as an
 * AccountCardBinding to DetailHeaderBaseBinding along with six views. Slots 0 and 1 are
 * LinearLayouts outside the id map, and slots 3 to 15 come through sViewsWithIds. The included
 * binding shares dirty tracking: l() writes flag 2 and calls its l(), j() is true if either
 * binding is dirty, and f() clears local flags before calling its g(). u() returns true for any
 * variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SendAddressBinding extends DetailHeaderBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
  public static final SparseIntArray sViewsWithIds;
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  static {
    String[] includedLayouts = {"row_send_address"};
    // Slot 2 matches the slot the constructor casts to AccountCardBinding. The count 16 matches
    // both IncludedLayouts(16) and the count passed to n.
    sIncludes.a(1, new int[] {2}, new int[] {2131558982}, includedLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362691, 3);
    sViewsWithIds.put(2131364193, 4);
    sViewsWithIds.put(2131364207, 5);
    sViewsWithIds.put(2131363031, 6);
    sViewsWithIds.put(2131362833, 7);
    sViewsWithIds.put(2131363855, 8);
    sViewsWithIds.put(2131362832, 9);
    sViewsWithIds.put(2131363850, 10);
    sViewsWithIds.put(2131362823, 11);
    sViewsWithIds.put(2131363791, 12);
    sViewsWithIds.put(2131363043, 13);
    sViewsWithIds.put(2131361979, 14);
    sViewsWithIds.put(2131361987, 15);
  }

  public SendAddressBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SendAddressBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (ImageView) bindings[3]
        , (AccountCardBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    ImageView firstIcon = (ImageView) bindings[11];
    ImageView secondIcon = (ImageView) bindings[9];
    ImageView ivSent = (ImageView) bindings[7];
    LinearLayout footerLayout = (LinearLayout) bindings[13];
    TextView firstLabel = (TextView) bindings[12];
    TextView secondLabel = (TextView) bindings[10];
    TextView tvCurrency = (TextView) bindings[8];
    // includedSection is inherited. When it is null, the assignment to p is skipped.
    ViewDataBinding includedBinding = includedSection;
    if (includedBinding != null) {
      includedBinding.p = this;
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public final void f() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    includedSection.g();
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (includedSection.j()) {
      return true;
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    includedSection.l();
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    // The cast runs before fieldId is checked, so an object that is not an AccountCardBinding
    // throws ClassCastException even for a nonzero fieldId. Worked case: after l() the flags are
    // 2, and a call with fieldId 0 makes them 3.
    AccountCardBinding rowBinding = (AccountCardBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean u(int variableId, Object variable) {
    return true;
  }
}
