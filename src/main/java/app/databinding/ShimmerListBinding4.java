/*
 * Holds the views of a list screen: a shimmer placeholder, a progress bar, a list, an empty-state
 * container and an included binding. It declares no variables. The constructor stores the views
 * and reserves one observable field in ViewDataBinding. Nothing in this class switches which of
 * these views is visible.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding4 extends ViewDataBinding {
  @NonNull
  public final DetailBaseBinding emptyInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout emptyContainer;

  public ShimmerListBinding4(Object _bindingComponent, View _root,
      DetailBaseBinding emptyInclude, ProgressBar progressBar, RecyclerView itemList,
      ShimmerFrameLayout shimmerLayout, LinearLayout emptyContainer) {
    super(1, _root, _bindingComponent);
    this.emptyInclude = emptyInclude;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.shimmerLayout = shimmerLayout;
    this.emptyContainer = emptyContainer;
  }
}
