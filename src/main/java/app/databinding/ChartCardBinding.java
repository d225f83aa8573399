/*
 * Abstract binding for a chart card, holding its root ConstraintLayout, icon, title and subtitle
 * views as final references. Redrawing is left to refreshContent, which a subclass must implement;
 * the binding observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChartCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  public ChartCardBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      ImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Has no base behaviour; each concrete subclass decides what refreshing the card does.
   */
  public abstract void refreshContent();
}
