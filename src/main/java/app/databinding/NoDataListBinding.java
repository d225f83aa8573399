/*
 * Abstract binding for a scrollable list screen that also carries an included empty-state layout
 * as a nested DetailBaseBinding. The static inflate delegates to DataBindingUtil, which creates
 * the binding for the layout and returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoDataListBinding extends ViewDataBinding {
    @NonNull
    public final DetailBaseBinding noDataLayout;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView itemList;

    public NoDataListBinding(Object dataBindingComponent, View root,
                             DetailBaseBinding noDataLayout, NestedScrollView scrollContainer,
                             RecyclerView itemList) {
        super(1, root, dataBindingComponent);
        this.noDataLayout = noDataLayout;
        this.scrollContainer = scrollContainer;
        this.itemList = itemList;
    }

    /** Inflates layout fragment_portfolio_coins (the portfolio coin list) and binds it. */
    @NonNull
    public static NoDataListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only returned.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_portfolio_coins, root, attachToRoot);
    }
}
