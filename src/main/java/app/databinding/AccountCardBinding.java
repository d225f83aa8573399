/*
 * Abstract data-binding holder for an account card. The constructor takes five views already
 * resolved by the caller and looks up four more by id under the root, so all nine view fields are
 * set once and never change. The mAccount field and the abstract setAccount leave variable binding
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.sendaddress.SendAddressFragment;

public abstract class AccountCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final ImageView imageView2;

  public SendAddressFragment mAccount;

  public AccountCardBinding(Object _bindingComponent, View _root,
      ImageView arrow, ImageView imageView2, LinearLayout account, TextView detailText1,
      TextView detailText2) {
    // Zero observed local fields, so no include or observable is tracked for this card.
    super(0, _root, _bindingComponent);
    this.account = account;
    this.arrow = arrow;
    this.imageView2 = imageView2;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    // getRoot() is only usable after super has run, so these lookups follow the plain field
    // assignments.
    this.imageView = getRoot().findViewById(R.id.imageView);
    this.nameText = getRoot().findViewById(R.id.nameText);
    this.addressText = getRoot().findViewById(R.id.addressText);
    this.extraText = getRoot().findViewById(R.id.extraText);
  }

  /**
   * Each subclass decides how the account variable is stored and when a rebind is requested.
   */
  public abstract void setAccount(SendAddressFragment account);
}
