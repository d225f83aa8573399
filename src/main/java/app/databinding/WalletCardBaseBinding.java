/*
 * Abstract binding base holding twenty views: ten come from the subclass constructor and ten are
 * looked up by id under the root once super has stored it. SettingsBinding passes its slots in the
 * constructor's parameter order. Each looked-up field is bound by the id in its lookup, which
 * often differs from the field name, e.g. depthChartButton uses R.id.titleText7.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView intervalLabel;

  @NonNull
  public final ImageView intervalArrow;

  @NonNull
  public final LinearLayout intervalDropdown;

  @NonNull
  public final ImageView rateAlertButton;

  @NonNull
  public final TextView depthChartButton;

  @NonNull
  public final ImageView candleChartButton;

  @NonNull
  public final ImageView barChartButton;

  @NonNull
  public final TextView oneMinuteButton;

  @NonNull
  public final TextView fiveMinuteButton;

  @NonNull
  public final ImageView fullScreenButton;


    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the four icons come first, then the button, the
     * container and the four texts.
     */
    public WalletCardBaseBinding(Object _bindingComponent, View _root, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageButton actionButton, LinearLayout container, TextView titleText, TextView subtitleText, TextView middleText, TextView footerText) {
        super(0, _root, _bindingComponent);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.middleText = middleText;
        this.footerText = footerText;
        // These lookups must follow super, because getRoot() returns the root that ViewDataBinding
        // stored; each id is searched in the whole tree under that root.
        this.intervalLabel = getRoot().findViewById(R.id.intervalLabel);
        this.intervalArrow = getRoot().findViewById(R.id.intervalArrow);
        this.intervalDropdown = getRoot().findViewById(R.id.container4);
        this.rateAlertButton = getRoot().findViewById(R.id.rateAlertButton);
        this.depthChartButton = getRoot().findViewById(R.id.titleText7);
        this.candleChartButton = getRoot().findViewById(R.id.iconSecond);
        this.barChartButton = getRoot().findViewById(R.id.iconThird);
        this.oneMinuteButton = getRoot().findViewById(R.id.footerText4);
        this.fiveMinuteButton = getRoot().findViewById(R.id.subtitleText6);
        this.fullScreenButton = getRoot().findViewById(R.id.actionButton4);
    }
}
