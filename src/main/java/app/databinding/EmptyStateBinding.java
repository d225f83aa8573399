/*
 * Abstract binding for an empty-state view with two text views and one
 * MergedOrderEmptyStateViewState variable; a subclass implements setViewState, and mViewState
 * holds the bound value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public abstract class EmptyStateBinding extends ViewDataBinding {

    /**
     * titleView becomes tvPrimaryBtn and messageView becomes tvSecondaryBtn.
     */
    public EmptyStateBinding(Object _bindingComponent, View _root, TextView titleView, TextView messageView) {
        super(0, _root, _bindingComponent);
        this.tvPrimaryBtn = titleView;
        this.tvSecondaryBtn = messageView;
    }

    public abstract void setViewState(MergedOrderEmptyStateViewState viewState);

    public MergedOrderEmptyStateViewState mViewState;

    @NonNull
    public final TextView tvPrimaryBtn;
    @NonNull
    public final TextView tvSecondaryBtn;
}
