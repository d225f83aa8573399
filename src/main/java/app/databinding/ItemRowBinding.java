package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Plain holder for a row's divider, icon, title, subtitle, value and change views; nothing is
 * observed or rebound.
 */
public final class ItemRowBinding implements P3.a_2 {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Argument order differs from field order: title and subtitle come before the icon.
   */
  public ItemRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull ImageView iconView, @NonNull TextView valueView, @NonNull TextView changeView) {
    this.divider = divider;
    this.iconView = iconView;
    this.changeView = changeView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

}
