package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ralrevik.application.ui.ratealert.RateAlertListActivity;

/** Binding of layout_alert_header.xml: the selected coin's title over its loading placeholder. */
public final class AlertHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /** Shown once the title is loaded. */
  @NonNull
  public final View contentView;

  /** Shown until the title is loaded. */
  @NonNull
  public final View placeholderView;

  public RateAlertListActivity mActivity;

  private AlertHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View contentView, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentView = contentView;
    this.placeholderView = placeholderView;
  }

  public void setActivity(RateAlertListActivity activity) {
    mActivity = activity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertHeaderBinding bind(@NonNull View rootView) {
    return new AlertHeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.contentView), rootView.findViewById(R.id.placeholderView));
  }
}
