/*
 * Abstract binding with two LinearLayout rows, four TextViews in them and two button TextViews,
 * plus a state value for setState. Six views come from the constructor, and the two buttons are
 * found by id on the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.portfolio.PortfolioBottomSheetDialogState;

public abstract class PortfolioSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  /**
   * Left null here; the abstract setState is where a subclass may assign it.
   */
  public PortfolioBottomSheetDialogState state;

  public PortfolioSheetBinding(Object _bindingComponent, View _root, TextView firstText,
      TextView secondText, LinearLayout firstContainer, LinearLayout secondContainer,
      TextView firstValue, TextView secondValue) {
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    // findViewById searches under the root passed to the superclass, so these fields are null when
    // the layout lacks those ids.
    this.btnSignUp = getRoot().findViewById(R.id.btnSignUp);
    this.btnLogin = getRoot().findViewById(R.id.btnLogin);
  }

  public abstract void setState(PortfolioBottomSheetDialogState state);
}
