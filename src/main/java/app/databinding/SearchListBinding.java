/*
 * Abstract binding with an EditText, an AppCompatImageView and a RecyclerView passed in by the
 * constructor. It also holds two DetailBaseBinding children bound from views found by id on the
 * root.
 */
package app.databinding;

import app.R;
import androidx.databinding.DataBindingUtil;
import android.widget.LinearLayout;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final DetailBaseBinding toolbarInclude;

  @NonNull
  public final DetailBaseBinding noSearchLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final RecyclerView list;

  public SearchListBinding(Object _bindingComponent, View _root, EditText searchInput,
      AppCompatImageView clearButton, RecyclerView list) {
    super(0, _root, _bindingComponent);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.list = list;
    // DataBindingUtil.bind returns the binding attached to the found view, creating one when none
    // exists, and the result is typed from the DetailBaseBinding field.
    this.toolbarInclude = DataBindingUtil.bind(getRoot().findViewById(R.id.toolbarInclude));
    this.noSearchLayout = DataBindingUtil.bind(getRoot().findViewById(R.id.noSearchLayout));
  }
}
