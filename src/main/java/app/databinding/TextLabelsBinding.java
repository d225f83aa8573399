/*
 * Abstract base exposing price, change and label text views for card layouts such as
 * InfoCardBinding. Subclasses pass the views in, and the zero given to ViewDataBinding means no
 * local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView changeView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final AppCompatTextView priceView;

  public TextLabelsBinding(Object component, View root,
      AppCompatTextView priceView, AppCompatTextView changeView, TextView labelView) {
    super(component, root, 0 );
    this.priceView = priceView;
    this.changeView = changeView;
    this.labelView = labelView;
  }

}
