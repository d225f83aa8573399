/*
 * Binds a form layout whose slot 0 view is a RelativeLayout. mapBindings fills an 8-slot array
 * from viewIdMap, and the constructor passes two Buttons, an EditText, a LinearLayout, a
 * ProgressBar, a RadioGroup and an AppCompatTextView to LoginFormBindingBase. pendingFlags is the
 * only state: l() sets it to 1, f() clears it and j() tests it. o() ignores every change notice.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoginFormBinding extends LoginFormBindingBase {
  /**
   * Ids map to slots 1 to 7. Slot 0 is read as the RelativeLayout root.
   */
  public static final SparseIntArray viewIdMap;

  static  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363051, 1);
    viewIdMap.put(2131363427, 2);
    viewIdMap.put(2131362290, 3);
    viewIdMap.put(2131363879, 4);
    viewIdMap.put(2131361985, 5);
    viewIdMap.put(2131361992, 6);
    viewIdMap.put(2131363373, 7);
  }

  public long pendingFlags;

  public LoginFormBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 8, null, viewIdMap));
  }

  private LoginFormBinding(View _root, DataBindingComponent bindingComponent,
      Object[] _bindingComponents) {
    // The slot order differs from the argument order: slot 5 becomes cancelButton, slot 6
    // submitButton, slot 3 inputField, slot 1 formContainer, slot 7 progress, slot 2 modeGroup and
    // slot 4 statusText.
    super(bindingComponent, _root, (Button) _bindingComponents[5], (Button) _bindingComponents[6], (EditText) _bindingComponents[3], (LinearLayout) _bindingComponents[1], (ProgressBar) _bindingComponents[7], (RadioGroup) _bindingComponents[2], (AppCompatTextView) _bindingComponents[4]);
    // Written here without the lock, before l() replaces -1 with 1.
    this.pendingFlags = -1L;
    ((RelativeLayout) _bindingComponents[0]).setTag(null);
    // registers this binding on its root view
    _root.setTag(2131362219, this);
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
    // Nothing is observed, so every notice returns false and the mask stays as it is.
    return false;
  }

  @Override
  public final boolean u(int lifecycle, Object object) {
    return true;
  }
}
