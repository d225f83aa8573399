package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ralrevik.application.R;

/** Currency popup: a list the screen fills with currency rows. */
public final class PopupCurrencyBinding implements ViewBinding {
  @NonNull private final View root;
  @NonNull public final LinearLayout currencyContainer;

  public PopupCurrencyBinding(@NonNull View root) {
    this.root = root;
    this.currencyContainer = root.findViewById(R.id.currency_container);
  }

  @NonNull
  public static PopupCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return new PopupCurrencyBinding(inflater.inflate(R.layout.popup_currency, null, false));
  }

  @NonNull @Override
  public View getRoot() { return root; }
}
