/*
 * Holds direct references to the seven views of one asset row, so callers can fill them without
 * view lookups. Each reference is set once in the constructor and kept in a final field, with no
 * other state.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

public final class AssetRowBinding implements LayoutBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  /**
   * Parameters come in a different order from the fields: icon, root, title, label, time, then the
   * two AppCompatTextViews. Callers must pass views in this positional order.
   */
  public AssetRowBinding(@NonNull ImageView iconView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleView, @NonNull TextView labelView, @NonNull TextView timeView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView valueView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.iconView = iconView;
    this.timeView = timeView;
  }
}
