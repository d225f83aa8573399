/*
 * Holds the views of a search screen: an edit field, a clear button, an included toolbar binding
 * and a results list. The constructor stores them and reserves one observable field in
 * ViewDataBinding. No variables or update logic are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * The included layout is kept as its own binding, so its views are reached through this field.
   */
  @NonNull
  public final DetailBaseBinding toolbarInclude;

  @NonNull
  public final RecyclerView resultsList;

  public SearchListBinding2(Object _bindingComponent, View _root,
      EditText searchInput, AppCompatImageView clearButton, DetailBaseBinding toolbarInclude,
      RecyclerView resultsList) {
    super(1, _root, _bindingComponent);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.toolbarInclude = toolbarInclude;
    this.resultsList = resultsList;
  }
}
