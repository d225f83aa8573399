package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds three views of a list layout. It extends no ViewDataBinding and keeps no dirty flags.
 * Every field is final and non-null.
 */
public final class ListContentBinding implements P3.a_2 {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  public ListContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView footerText) {
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.footerText = footerText;
  }

}
