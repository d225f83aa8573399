package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout_order_filter_bar.xml: the filter row above the orders history list. */
public final class OrderFilterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView txtFilter;

  private OrderFilterBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterContainer,
      @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterBarBinding bind(@NonNull View rootView) {
    return new OrderFilterBarBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.filterContainer), rootView.findViewById(R.id.txtFilter));
  }
}
