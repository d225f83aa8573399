/*
 * Abstract data-binding base that keeps nine views passed in by a subclass and finds four header
 * text views by id under the root once the superclass constructor has run.
 */
package app.databinding;

import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {
  /**
   * This field and the next three take no constructor argument; a findViewById that finds no match
   * leaves them null.
   */
  @NonNull
  public final TextView headerAvgPrice;

  @NonNull
  public final TextView headerEffectivePrice;

  @NonNull
  public final TextView headerSize;

  @NonNull
  public final TextView headerValue;


  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerOne;

  /**
   * Arguments are matched by position; the five divider views share one type, so swapping two of
   * them in a subclass still compiles but binds the wrong view.
   */
  public StatsRowBinding(Object _bindingComponent, View _root,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView labelFour, View dividerFive, View dividerFour, View dividerThree,
      View dividerTwo, View dividerOne) {
    super(0, _root, _bindingComponent);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.dividerOne = dividerOne;
    // getRoot() works here because super() has already stored the root.
    this.headerAvgPrice = getRoot().findViewById(R.id.headerAvgPrice);
    this.headerEffectivePrice = getRoot().findViewById(R.id.headerEffectivePrice);
    this.headerSize = getRoot().findViewById(R.id.headerSize);
    this.headerValue = getRoot().findViewById(R.id.headerValue);
  }
}
