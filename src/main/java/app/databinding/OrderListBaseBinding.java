/*
 * Abstract binding base for an orders screen. A subclass passes in an empty view, the included
 * order header binding, three text views, a separator, a content layout, a progress bar, a
 * recycler view and a swipe-refresh layout, while ordersList is found from the root by id.
 * Subclasses observe the header binding as local field 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class OrderListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ordersList;

    
    @NonNull
    public final View emptyView;
    @NonNull
    public final OrderSummaryBinding7 headerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final View separator;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    
    public OrderListBaseBinding(final Object o, final View view, final View emptyView, final OrderSummaryBinding7 headerLayout, final AppCompatTextView titleText, final AppCompatTextView dateText, final AppCompatTextView statusText, final View separator, final LinearLayout contentLayout, final ProgressBar progressBar, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        super(1, view, o);
        this.emptyView = emptyView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.separator = separator;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // Found by id after all assignments, so it is null when the inflated layout has no view
        // with that id.
        this.ordersList = getRoot().findViewById(R.id.ordersList);
    }
    
}
