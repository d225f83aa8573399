package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of element_filter_chip_layout.xml: one applied filter with its remove icon. */
public final class ElementFilterChipLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  private ElementFilterChipLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.titleView = rootView.findViewById(R.id.titleView);
    this.imageView = rootView.findViewById(R.id.imageView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementFilterChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return new ElementFilterChipLayoutBinding(
        inflater.inflate(R.layout.element_filter_chip_layout, null, false));
  }
}
