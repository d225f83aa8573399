/*
 * Abstract binding holding the single label view of its layout, set once in the constructor, with
 * no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelView;

  public LabelBinding2(Object _bindingComponent, View _root, AppCompatTextView labelView) {
    super(0, _root, _bindingComponent);
    this.labelView = labelView;
  }
}
