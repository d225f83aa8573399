/*
 * Keeps the progress bar and the included toolbar binding of a loading layout as final references,
 * so callers can reach them without lookups.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

public final class ProgressBinding implements LayoutBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  public ProgressBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull ToolbarBaseBinding toolbar) {
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
