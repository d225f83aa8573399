/*
 * Plain view binding for a RelativeLayout that holds two nested bindings, a summary row as header
 * and an asset row as footer. It does no lookups itself, so whoever constructs it must supply all
 * three.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class IncludeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @Override
  @NonNull
  public RelativeLayout getRoot() {
      return rootView;
  }

  @NonNull
  public final AssetRowBinding footerBinding;

  @NonNull
  public final RowSummaryBinding headerBinding;

  public IncludeBinding(@NonNull RelativeLayout rootView, @NonNull RowSummaryBinding headerBinding,
      @NonNull AssetRowBinding footerBinding) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
  }

}
