/*
 * Holds direct references to the seven views of one summary row. Each is set once in the
 * constructor as a final field, with no other state.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

public final class RowSummaryBinding implements LayoutBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView amountView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  /**
   * Parameters arrive in a different order from the fields: icon, root, title, status, time,
   * subtitle, then amount. Callers must pass views in that positional order.
   */
  public RowSummaryBinding(@NonNull ImageView iconView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleView, @NonNull TextView statusView, @NonNull TextView timeView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView amountView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.amountView = amountView;
    this.statusView = statusView;
    this.timeView = timeView;
  }
}
