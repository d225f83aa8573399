/*
 * Declares an abstract list screen binding with two included bindings, a toolbar, two
 * RecyclerViews and three text views, plus one RecyclerView looked up by id. The constructor
 * reports two observable local fields to ViewDataBinding, stores the passed views and then
 * searches the root for R.id.recyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(final Object _bindingComponent, final View _root,
      final ProgressBinding2 listItem,
      final ToolbarBaseBinding toolbar, final RecyclerView recyclerPrimary,
      final RecyclerView recyclerSecondary, final TextView textFirst,
      final TextView textSecond, final TextView textThird) {
    // The 2 tells the base to reserve two local field slots for change observation.
    super(2, _root, _bindingComponent);
    this.listItem = listItem;
    this.toolbar = toolbar;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    // This runs after super() has stored the root, so getRoot() is already usable; the lookup
    // covers the root and its descendants.
    this.recyclerView = getRoot().findViewById(R.id.recyclerView);
  }

  @NonNull
  public final ProgressBinding2 listItem;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;
}
