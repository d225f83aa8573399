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

/** Plain holder for layout source_filter_sheet (Exchange/JalteRel source filter rows). */
public final class SourceFilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CheckBox checkBoxExchange;
  @NonNull
  public final CheckBox checkBoxQt;
  @NonNull
  public final TextView tvExchange;
  @NonNull
  public final TextView tvQt;

  private SourceFilterSheetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxExchange,
      @NonNull CheckBox checkBoxQt, @NonNull TextView tvExchange, @NonNull TextView tvQt) {
    this.rootView = rootView;
    this.checkBoxExchange = checkBoxExchange;
    this.checkBoxQt = checkBoxQt;
    this.tvExchange = tvExchange;
    this.tvQt = tvQt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceFilterSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.source_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceFilterSheetBinding bind(@NonNull View rootView) {
    int id = R.id.checkBoxExchange;
    CheckBox checkBoxExchange = ViewBindings.findChildViewById(rootView, id);
    if (checkBoxExchange != null) {
      id = R.id.checkBoxQt;
      CheckBox checkBoxQt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxQt != null) {
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange != null) {
          id = R.id.tvQt;
          TextView tvQt = ViewBindings.findChildViewById(rootView, id);
          if (tvQt != null) {
            return new SourceFilterSheetBinding((LinearLayout) rootView, checkBoxExchange, checkBoxQt,
                tvExchange, tvQt);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
