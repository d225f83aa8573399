/*
 * Holds seven final views, including two nested bindings (toolbar and detailId), a RecyclerView, a
 * ShimmerFrameLayout and three container layouts, all set once by the constructor. Subclasses must
 * implement setViewModel for the ButtonClickListener model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import listeners.ButtonClickListener;

public abstract class ShimmerListBinding3 extends ViewDataBinding {
  /**
   * This constructor does not set it, so it stays null until something assigns it.
   */
  public ButtonClickListener mViewModel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final DetailBaseBinding detailId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameContainer;

  public ShimmerListBinding3(Object _bindingComponent, View _root, FrameLayout frameLayout,
      ToolbarBaseBinding toolbar, DetailBaseBinding detailId, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, FrameLayout frameContainer) {
    super(2, _root, _bindingComponent);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.detailId = detailId;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.linearLayout = linearLayout;
    this.frameContainer = frameContainer;
  }

  public abstract void setViewModel(ButtonClickListener viewModel);
}
