package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for layout abstract_item_icon_list (locked balance detail sheet): a back icon,
 * four coin-name labels, the locked-in title, the pending, lending, QT-locked and total amounts,
 * and a divider. Constructor arguments follow the field names in alphabetical order.
 */
public abstract class AbstractItemIconListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCoinName1;
    @NonNull
    public final TextView tvCoinName2;
    @NonNull
    public final TextView tvCoinName3;
    @NonNull
    public final TextView tvCoinName4;
    @NonNull
    public final TextView tvLendingAmount;
    @NonNull
    public final TextView tvLockedIn;
    @NonNull
    public final TextView tvPendingAmount;
    @NonNull
    public final TextView tvQtLockedAmount;
    @NonNull
    public final TextView tvTotalLocked;
    @NonNull
    public final View view;

    protected AbstractItemIconListBinding(Object _bindingComponent, View _root, ImageView ivBack, TextView tvCoinName1, TextView tvCoinName2, TextView tvCoinName3, TextView tvCoinName4, TextView tvLendingAmount, TextView tvLockedIn, TextView tvPendingAmount, TextView tvQtLockedAmount, TextView tvTotalLocked, View view) {
        super(0, _root, _bindingComponent);
        this.ivBack = ivBack;
        this.tvCoinName1 = tvCoinName1;
        this.tvCoinName2 = tvCoinName2;
        this.tvCoinName3 = tvCoinName3;
        this.tvCoinName4 = tvCoinName4;
        this.tvLendingAmount = tvLendingAmount;
        this.tvLockedIn = tvLockedIn;
        this.tvPendingAmount = tvPendingAmount;
        this.tvQtLockedAmount = tvQtLockedAmount;
        this.tvTotalLocked = tvTotalLocked;
        this.view = view;
    }
}
