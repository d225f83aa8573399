package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralrevik.application.R;

/** Plain holder for layout side_filter_sheet (Buy/Sell side filter rows). */
public final class SideFilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CheckBox checkBoxBuy;
  @NonNull
  public final CheckBox checkBoxSell;
  @NonNull
  public final TextView tvBuy;
  @NonNull
  public final TextView tvSell;
  /** Confirm: the picked sides go back to the filter sheet. */
  @NonNull
  public final TextView firstButton;
  /** Clear: both sides unpicked. */
  @NonNull
  public final TextView secondButton;

  private SideFilterSheetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxBuy,
      @NonNull CheckBox checkBoxSell, @NonNull TextView tvBuy, @NonNull TextView tvSell,
      @NonNull TextView firstButton, @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.checkBoxBuy = checkBoxBuy;
    this.checkBoxSell = checkBoxSell;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideFilterSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideFilterSheetBinding bind(@NonNull View rootView) {
    int id = R.id.checkBoxBuy;
    CheckBox checkBoxBuy = ViewBindings.findChildViewById(rootView, id);
    if (checkBoxBuy != null) {
      id = R.id.checkBoxSell;
      CheckBox checkBoxSell = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSell != null) {
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy != null) {
          id = R.id.tvSell;
          TextView tvSell = ViewBindings.findChildViewById(rootView, id);
          if (tvSell != null) {
            id = R.id.firstButton;
            TextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
              id = R.id.secondButton;
              TextView secondButton = ViewBindings.findChildViewById(rootView, id);
              if (secondButton != null) {
                return new SideFilterSheetBinding((LinearLayout) rootView, checkBoxBuy, checkBoxSell,
                    tvBuy, tvSell, firstButton, secondButton);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
