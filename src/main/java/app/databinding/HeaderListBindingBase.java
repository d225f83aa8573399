/*
 * Holds the header list layout's container, divider, list and two nested bindings as final public
 * fields set once by the constructor. The constructor passes 2 to ViewDataBinding, matching the
 * two local field ids, 0 and 1, that HeaderListBinding.o handles.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view. HeaderListBinding points its p field back at the owner.
   */
  @NonNull
  public final DetailRowsBinding headerSettlement;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatsRowBinding rowOrderHeader;

  public HeaderListBindingBase(Object _bindingComponent, View _root, LinearLayout container,
      View divider, DetailRowsBinding headerSettlement, RecyclerView list,
      StatsRowBinding rowOrderHeader) {
    super(2, _root, _bindingComponent);
    this.container = container;
    this.divider = divider;
    this.headerSettlement = headerSettlement;
    this.list = list;
    this.rowOrderHeader = rowOrderHeader;
  }
}
