package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ralrevik.application.R;

/** One currency row of the currency popup. */
public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull private final View root;
  @NonNull public final View layoutCurrency;
  @NonNull public final ImageView imgSelection;
  @NonNull public final TextView tvCurrency;

  public ItemCurrencyBinding(@NonNull View root) {
    this.root = root;
    this.layoutCurrency = root.findViewById(R.id.layout_currency);
    this.imgSelection = root.findViewById(R.id.img_selection);
    this.tvCurrency = root.findViewById(R.id.tv_currency);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return new ItemCurrencyBinding(inflater.inflate(R.layout.item_currency, null, false));
  }

  @NonNull @Override
  public View getRoot() { return root; }
}
