/*
 * Holds the views of a swipe-to-refresh list layout, passed in by a subclass, and looks up two
 * more views itself from the root: the list RecyclerView and an optional alert header. The view
 * model is a plain field with a getter and setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /** The included layout_alert_header, where the layout has one. */
  @Nullable
  public final AlertHeaderBinding alertHeader;

        @NonNull
    public final ImageView icon;
        @NonNull
    public final RecyclerView recyclerView;
        @NonNull
    public final SwipeRefreshLayout refreshLayout;
        @NonNull
    public final TextView emptyText;
        @NonNull
    public final FrameLayout container;
        @NonNull
    public final AppCompatTextView titleText;
        @NonNull
    public final TextView subtitleText;
        @NonNull
    public final TextView footerText;
    
    public RefreshListBinding(final Object o, final View view, final ImageView icon, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final TextView emptyText, final FrameLayout container, final AppCompatTextView titleText, final TextView subtitleText, final TextView footerText) {
        super(0, view, o);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    // These lookups run after every constructor field is assigned, and they search from getRoot(),
    // not from the views passed in.
    this.list = getRoot().findViewById(R.id.list);
    View header = getRoot().findViewById(R.id.alertHeader);
    // A layout without that id yields null instead of a binding, so callers must check alertHeader
    // before using it.
    this.alertHeader = header != null ? AlertHeaderBinding.bind(header) : null;
    }

    protected listeners.ButtonClickListener mViewModel;

    public listeners.ButtonClickListener getViewModel() {
        return mViewModel;
    }

    /**
     * Unlike the setters in the bindings above, this only stores the value; it marks nothing dirty
     * and requests no rebind.
     */
    public void setViewModel(listeners.ButtonClickListener viewModel) {
        mViewModel = viewModel;
    }
}
