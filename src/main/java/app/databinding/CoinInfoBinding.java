/*
 * Abstract data-binding holder for a coin row with an icon and two text views. It also declares
 * three mutable variable fields for name, rank and symbol, which this class only declares.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoinInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icon;

  public String mName;

  /**
   * Boxed, so it can hold null when no rank has been set.
   */
  public Integer mRank;

  public String mSymbol;

  @NonNull
  public final TextView name;

  public CoinInfoBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView address, TextView name) {
    super(0, _root, _bindingComponent);
    this.address = address;
    this.icon = icon;
    this.name = name;
  }
}
