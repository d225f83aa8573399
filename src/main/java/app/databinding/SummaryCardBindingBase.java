/*
 * Holds a summary card's two icons and five AppCompatTextViews as final public fields set once by
 * the constructor, which passes 0 to ViewDataBinding. The parameter order is iconStart, iconEnd,
 * titleText, subtitleText, valueText, unitText, noteText. It differs from the field declaration
 * order, and SummaryCardBinding follows it when passing mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView valueText;

  public SummaryCardBindingBase(Object _bindingComponent, View _root, ImageView iconStart,
      ImageView iconEnd, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView valueText, AppCompatTextView unitText, AppCompatTextView noteText) {
    super(0, _root, _bindingComponent);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
  }
}
