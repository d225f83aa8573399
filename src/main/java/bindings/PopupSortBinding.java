package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

/** Sort popup of the coin list (pop_up_sort). */
public class PopupSortBinding extends ViewDataBinding {
  @NonNull public final View layoutSortOptions;
  @NonNull public final TextView tvSortFavourite;
  @NonNull public final TextView tvSortMarket;
  @NonNull public final TextView tvSortHoldings;

  public PopupSortBinding(Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    layoutSortOptions = root.findViewById(R.id.layout_sort_options);
    tvSortFavourite = root.findViewById(R.id.tv_sort_favourite);
    tvSortMarket = root.findViewById(R.id.tv_sort_market);
    tvSortHoldings = root.findViewById(R.id.tv_sort_holdings);
  }
}
