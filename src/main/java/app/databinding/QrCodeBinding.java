/*
 * Binds a profile-style screen with a QR-code content include, handing nine located views and the
 * include's binding to ProfileBinding. mapBindings fills 12 slots: the root LinearLayout in slot
 * 0, a FrameLayout in slot 1 containing content_qr_code, the include's binding in slot 2, and
 * id-mapped views in slots 3 to 11. The constructor sets headerBinding's p field to this binding,
 * clears the tags of slots 0 and 1 and calls l(). Dirty state in mDirtyFlags is synchronized on
 * this and is mirrored to headerBinding by f(), l() and j().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.views.CircleImageView;

public final class QrCodeBinding extends ProfileBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The int -1 widens to -1L, so all bits start set.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Size 12 matches the mapBindings slot count; slot 1 holds the include, which binds into slot
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.a(
        1,
        new int[] {2},
        new int[] {2131558500},
        new String[] {"content_qr_code"});
    sViewsWithIds = new SparseIntArray();
    // Nine ids map to slots 3 through 11, each slot used once.
    sViewsWithIds.put(2131362393, 3);
    sViewsWithIds.put(2131362391, 4);
    sViewsWithIds.put(2131362289, 5);
    sViewsWithIds.put(2131364192, 6);
    sViewsWithIds.put(2131362751, 7);
    sViewsWithIds.put(2131362723, 8);
    sViewsWithIds.put(2131362716, 9);
    sViewsWithIds.put(2131362392, 10);
    sViewsWithIds.put(2131362394, 11);
  }

  public QrCodeBinding(@NonNull final View root,
      final DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  // Hands the views found in the layout on to the base binding.
  private QrCodeBinding(final View root, final DataBindingComponent bindingComponent,
      final Object[] bindings) {
    // Slot indices follow the ProfileBinding parameter order, which is why they jump around; the
    // include binding comes first.
    super(bindingComponent, root,
        (IconRowBaseBinding) bindings[2],
        (EditText) bindings[5],
        (CircleImageView) bindings[4],
        (RecyclerView) bindings[10],
        (TextView) bindings[11],
        (ImageView) bindings[9],
        (ImageView) bindings[8],
        (ImageView) bindings[7],
        (TextView) bindings[6]);
    ViewDataBinding binding = this.headerBinding;
    // Linking is skipped when headerBinding is null.
    if (binding != null) {
      binding.p = this;
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((FrameLayout) bindings[1]).setTag(null);
    // Tags the root view with this binding.
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public void f() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      // Clears the flags first, then lets the included content binding run its own pending work.
      this.headerBinding.g();
  }

  @Override
  public void l() {
    synchronized(this) {
      // Bit 1 marks a full refresh; any pending header-change bit is dropped.
      mDirtyFlags = 2;
    }
    this.headerBinding.l();
    q();
  }

  @Override
  public boolean j() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true when either this binding or the included header has pending work.
    if (headerBinding.j()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean o(final int localFieldId, final int fieldId, final Object object) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 is handled.
        return onChangeHeaderBinding((IconRowBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderBinding(final IconRowBaseBinding HeaderBinding,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The OR keeps bit 1 if a refresh was already pending.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean u(final int variableId, final Object variable) {
    boolean variableSet = true;
      // Any variable id is accepted and ignored.
      return variableSet;
  }
}
