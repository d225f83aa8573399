/*
 * Holds a settings row's icon, two CheckBoxes, a nested TwoButtonLayoutBinding2, two LinearLayout
 * containers and two TextViews as final public fields set once by the constructor. The constructor
 * passes 0 to ViewDataBinding. Because titleText and subtitleText are typed TextView, callers may
 * pass any TextView subclass, such as AppCompatTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final LinearLayout containerOne;

  @NonNull
  public final LinearLayout containerTwo;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding rather than a view.
   */
  @NonNull
  public final TwoButtonLayoutBinding2 settingsSwitch;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public SettingsItemBindingBase(Object _bindingComponent, View _root, ImageView icon,
      CheckBox checkOne, CheckBox checkTwo, TwoButtonLayoutBinding2 settingsSwitch,
      LinearLayout containerOne, LinearLayout containerTwo, TextView titleText,
      TextView subtitleText) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.settingsSwitch = settingsSwitch;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
