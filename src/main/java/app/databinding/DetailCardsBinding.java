/*
 * Abstract data-binding base that exposes forty views of one layout as public final fields.
 * Twenty-one of them arrive as constructor arguments from a subclass that has already mapped the
 * view tree by slot. The other nineteen are found by id under the root view once the superclass
 * constructor has stored it. Callers read the fields directly, and nothing here changes them after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardsBinding extends ViewDataBinding {
  /**
   * This field and the eighteen after it, down to tvBankMsg, take no constructor argument; the id
   * lookups at the end of the constructor fill them.
   */
  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final LinearLayout llSendOption;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llReceiveOption;

  @NonNull
  public final LinearLayout llBankMsg;

  @NonNull
  public final LinearLayout llJalterelOption;

  @NonNull
  public final LinearLayout llExchangeOption;

  @NonNull
  public final LinearLayout llLendOption;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final LinearLayout llExpressListingMsg;

  @NonNull
  public final LinearLayout llWalletHistoryOption;

  @NonNull
  public final View viewJalterelExchangeDivider;

  @NonNull
  public final View viewJalterelDivider;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final View viewExchangeDivider;

  @NonNull
  public final View viewLendDivider;

  @NonNull
  public final TextView btnReadMore;

  @NonNull
  public final TextView tvBankMsg;


  /**
   * From here down, each field is one constructor argument, stored unchanged.
   */
  @NonNull
  public final TextView buttonTwo;

  @NonNull
  public final ImageView imageIconTwo;

  @NonNull
  public final ImageView imageIconOne;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutEight;

  @NonNull
  public final AppCompatTextView subtitleThree;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView subtitleFive;

  @NonNull
  public final AppCompatTextView subtitleFour;

  @NonNull
  public final AppCompatTextView subtitleSix;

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
   * Arguments are matched by position, so a subclass must pass them in this exact order; two views
   * of the same type, such as two dividers, swapped by mistake still compile but bind the wrong
   * view.
   */
  public DetailCardsBinding(Object _bindingComponent, View _root,
      TextView buttonTwo, ImageView imageIconTwo, ImageView imageIconOne, LinearLayout layoutOne,
      LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour,
      LinearLayout layoutFive, LinearLayout layoutSix, LinearLayout layoutSeven,
      LinearLayout layoutEight, AppCompatTextView subtitleThree, TextView subtitle,
      AppCompatTextView subtitleFive, AppCompatTextView subtitleFour, AppCompatTextView subtitleSix,
      View dividerFive, View dividerFour, View dividerThree, View dividerTwo, View dividerOne) {
    // The superclass constructor runs first and stores the root view, which getRoot() returns for
    // the lookups below.
    super(0, _root, _bindingComponent);
    this.buttonTwo = buttonTwo;
    this.imageIconTwo = imageIconTwo;
    this.imageIconOne = imageIconOne;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.subtitleThree = subtitleThree;
    this.subtitle = subtitle;
    this.subtitleFive = subtitleFive;
    this.subtitleFour = subtitleFour;
    this.subtitleSix = subtitleSix;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.dividerOne = dividerOne;
    // Each lookup searches the root's tree for that id; an id with no match leaves the field null,
    // and an id used more than once yields whichever match the search reaches first.
    this.tvSend = getRoot().findViewById(R.id.tvSend);
    this.tvReceive = getRoot().findViewById(R.id.tvReceive);
    this.llSendOption = getRoot().findViewById(R.id.llSendOption);
    this.ivSend = getRoot().findViewById(R.id.ivSend);
    this.llReceiveOption = getRoot().findViewById(R.id.llReceiveOption);
    this.llBankMsg = getRoot().findViewById(R.id.llBankMsg);
    this.llJalterelOption = getRoot().findViewById(R.id.llJalterelOption);
    this.llExchangeOption = getRoot().findViewById(R.id.llExchangeOption);
    this.llLendOption = getRoot().findViewById(R.id.llLendOption);
    this.ivReceive = getRoot().findViewById(R.id.ivReceive);
    this.llExpressListingMsg = getRoot().findViewById(R.id.llExpressListingMsg);
    this.llWalletHistoryOption = getRoot().findViewById(R.id.llWalletHistoryOption);
    this.viewJalterelExchangeDivider = getRoot().findViewById(R.id.viewJalterelExchangeDivider);
    this.viewJalterelDivider = getRoot().findViewById(R.id.viewJalterelDivider);
    this.tvExchange = getRoot().findViewById(R.id.tvExchange);
    this.viewExchangeDivider = getRoot().findViewById(R.id.viewExchangeDivider);
    this.viewLendDivider = getRoot().findViewById(R.id.viewLendDivider);
    this.btnReadMore = getRoot().findViewById(R.id.btnReadMore);
    this.tvBankMsg = getRoot().findViewById(R.id.tvBankMsg);
  }
}
