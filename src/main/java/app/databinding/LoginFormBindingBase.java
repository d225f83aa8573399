/*
 * Holds the login form's views as final public fields set once by the constructor, which passes 0
 * to ViewDataBinding. The parameter order is cancelButton, submitButton, inputField,
 * formContainer, progress, modeGroup, statusText. It differs from the field declaration order, and
 * LoginFormBinding follows it when passing mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBindingBase extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatTextView statusText;

  public LoginFormBindingBase(Object _bindingComponent, View _root, Button cancelButton,
      Button submitButton, EditText inputField, LinearLayout formContainer, ProgressBar progress,
      RadioGroup modeGroup, AppCompatTextView statusText) {
    super(0, _root, _bindingComponent);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.formContainer = formContainer;
    this.progress = progress;
    this.modeGroup = modeGroup;
    this.statusText = statusText;
  }
}
