package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment;

/** Sort popup of the instant coin list (new_popup_sort). */
public class PopupInstantSortBinding extends ViewDataBinding {
  @NonNull public final View layoutSortOptions;
  @NonNull public final TextView tvSortTrending;
  @NonNull public final TextView tvSortLatest;
  public InstantCoinsFragment.CoinSortingOption sortOption;

  public PopupInstantSortBinding(Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    layoutSortOptions = root.findViewById(R.id.layout_sort_options);
    tvSortTrending = root.findViewById(R.id.tv_sort_trending);
    tvSortLatest = root.findViewById(R.id.tv_sort_latest);
  }

  public void setSortOption(InstantCoinsFragment.CoinSortingOption sortOption) {
    this.sortOption = sortOption;
    tvSortTrending.setSelected(sortOption == InstantCoinsFragment.CoinSortingOption.Trending);
    tvSortLatest.setSelected(sortOption != InstantCoinsFragment.CoinSortingOption.Trending);
  }
}
