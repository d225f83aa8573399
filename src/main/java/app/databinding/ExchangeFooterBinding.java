/*
 * Abstract data-binding holder for a footer row of five items, each made of a LinearLayout, an
 * AppCompatImageView icon and a TextView. The constructor only copies the fifteen views it is
 * given into final fields and looks nothing up itself, so the caller decides which view fills each
 * field. No binding variables are declared, and super gets zero observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ExchangeFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView item3Text;

  @NonNull
  public final TextView item5Text;

  @NonNull
  public final TextView item4Text;

  @NonNull
  public final TextView item2Text;

  @NonNull
  public final TextView item1Text;

  @NonNull
  public final AppCompatImageView item3Icon;

  @NonNull
  public final AppCompatImageView item5Icon;

  @NonNull
  public final AppCompatImageView item4Icon;

  @NonNull
  public final AppCompatImageView item2Icon;

  @NonNull
  public final AppCompatImageView item1Icon;

  @NonNull
  public final LinearLayout item3Layout;

  @NonNull
  public final LinearLayout item5Layout;

  @NonNull
  public final LinearLayout item4Layout;

  @NonNull
  public final LinearLayout item2Layout;

  @NonNull
  public final LinearLayout item1Layout;

  /**
   * Arguments run text views first, then icons, then layouts, and each group is ordered 3, 5, 4,
   * 2, 1. A caller that passes views in another order swaps items without any error.
   */
  public ExchangeFooterBinding(Object _bindingComponent, View _root,
      TextView item3Text, TextView item5Text, TextView item4Text, TextView item2Text,
      TextView item1Text, AppCompatImageView item3Icon, AppCompatImageView item5Icon,
      AppCompatImageView item4Icon, AppCompatImageView item2Icon, AppCompatImageView item1Icon,
      LinearLayout item3Layout, LinearLayout item5Layout, LinearLayout item4Layout,
      LinearLayout item2Layout, LinearLayout item1Layout) {
    super(0, _root, _bindingComponent);
    this.item3Text = item3Text;
    this.item5Text = item5Text;
    this.item4Text = item4Text;
    this.item2Text = item2Text;
    this.item1Text = item1Text;
    this.item3Icon = item3Icon;
    this.item5Icon = item5Icon;
    this.item4Icon = item4Icon;
    this.item2Icon = item2Icon;
    this.item1Icon = item1Icon;
    this.item3Layout = item3Layout;
    this.item5Layout = item5Layout;
    this.item4Layout = item4Layout;
    this.item2Layout = item2Layout;
    this.item1Layout = item1Layout;
  }
}
