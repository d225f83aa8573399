/*
 * Abstract binding for two TextViews and two String values, whose abstract setters leave it to a
 * subclass how each value reaches its TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Null until assigned, and nothing here copies it into primaryText.
   */
  public String primaryValue;

  public String secondaryValue;

  public TextPairBinding(Object _bindingComponent, View _root, TextView primaryText,
      TextView secondaryText) {
    super(0, _root, _bindingComponent);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setPrimaryValue(String primaryValue);

  public abstract void setSecondaryValue(String secondaryValue);
}
