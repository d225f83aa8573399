/*
 * Abstract binding for a list screen with an included toolbar, a progress bar, a RecyclerView, and
 * empty, error and footer text views. All are final references set in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView footerView;

  public RecyclerProgressBinding(Object _bindingComponent, View _root,
      ToolbarBaseBinding toolbar, ProgressBar progressBar, RecyclerView recyclerView,
      TextView emptyView, TextView errorView, TextView footerView) {
    // 1 is the local field count given to ViewDataBinding; the included toolbar is the only nested
    // binding held here.
    super(1, _root, _bindingComponent);
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.footerView = footerView;
  }
}
