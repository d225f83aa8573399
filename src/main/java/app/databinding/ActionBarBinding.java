/*
 * Holds the views of an action-bar style header plus a row of chart controls. The constructor
 * stores eleven injected views in m-prefixed fields. It then looks up eleven more by id from
 * getRoot(), such as line and candle type buttons and interval buttons from one minute to one
 * week. Those lookups run inside the constructor after super, so the root must already contain the
 * views when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lineTypeButton;

  @NonNull
  public final ImageView candleTypeButton;

  @NonNull
  public final TextView tradeButton;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final TextView oneMinuteButton;

  @NonNull
  public final TextView fiveMinuteButton;

  @NonNull
  public final TextView fifteenMinuteButton;

  @NonNull
  public final TextView hourButton;

  @NonNull
  public final TextView dayButton;

  @NonNull
  public final TextView weekButton;

  @NonNull
  public final TextView depthButton;


    public ActionBarBinding(Object _bindingComponent, View _root, ImageView backIcon,
            ImageView shareIcon, ImageView menuIcon, ImageButton closeButton, TextView titleView,
            TextView subtitleView, TextView actionView, TextView badgeView, TextView labelView,
            TextView hintView, TextView valueView) {
        // Runs first as Java requires; getRoot() below returns the root passed here, so the
        // lookups depend on this call having stored it.
        super(0, _root, _bindingComponent);
        this.mBackIcon = backIcon;
        this.mShareIcon = shareIcon;
        this.mMenuIcon = menuIcon;
        this.mCloseButton = closeButton;
        this.mTitleView = titleView;
        this.mSubtitleView = subtitleView;
        this.mActionView = actionView;
        this.mBadgeView = badgeView;
        this.mLabelView = labelView;
        this.mHintView = hintView;
        this.mValueView = valueView;
        // Each lookup infers its type from the field, so a view of another class under that id
        // throws ClassCastException here.
        this.lineTypeButton = getRoot().findViewById(R.id.lineTypeButton);
        this.candleTypeButton = getRoot().findViewById(R.id.candleTypeButton);
        this.tradeButton = getRoot().findViewById(R.id.tradeButton);
        this.settingsLabel = getRoot().findViewById(R.id.settingsLabel);
        this.oneMinuteButton = getRoot().findViewById(R.id.oneMinuteButton);
        this.fiveMinuteButton = getRoot().findViewById(R.id.fiveMinuteButton);
        this.fifteenMinuteButton = getRoot().findViewById(R.id.fifteenMinuteButton);
        this.hourButton = getRoot().findViewById(R.id.hourButton);
        this.dayButton = getRoot().findViewById(R.id.dayButton);
        this.weekButton = getRoot().findViewById(R.id.weekButton);
        this.depthButton = getRoot().findViewById(R.id.depthButton);
    }

    @NonNull
    public final ImageView mBackIcon;
    @NonNull
    public final ImageView mShareIcon;
    @NonNull
    public final ImageView mMenuIcon;
    @NonNull
    public final ImageButton mCloseButton;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mSubtitleView;
    @NonNull
    public final TextView mActionView;
    @NonNull
    public final TextView mBadgeView;
    @NonNull
    public final TextView mLabelView;
    @NonNull
    public final TextView mHintView;
    @NonNull
    public final TextView mValueView;
}
