/*
 * Declares the abstract data-binding base for a screen built from two TabLayouts, two shimmer
 * placeholders, a ViewPager2, a chip group and several containers and dividers, plus an included
 * EmptyStateBinding. The constructor stores the sixteen views it is given and then looks up five
 * more by id under the root. Subclasses set the emptyState variable through setEmptyState and
 * implement refreshViewState. The lifecycle ViewModel is held by a plain getter and setter.
 */
package app.databinding;

import com.google.android.material.chip.ChipGroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public abstract class OrdersTabsBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final LinearLayout tabShimmerContainer;

  @NonNull
  public final LinearLayout layoutNotice;

    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabLayout tabLayoutSecondary;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final LinearLayoutCompat secondaryToolbar;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutSecondary;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    /**
     * Public and non-final, so it starts null and can be replaced by any caller or subclass.
     */
    public MergedOrderEmptyStateViewState emptyState;

    @NonNull
    public final EmptyStateBinding toolbarMain;

    public OrdersTabsBinding(Object obj, View view, @NonNull TabLayout tabLayoutTop, @NonNull ShimmerFrameLayout shimmerLayoutTop,
                             LinearLayout container, final View dividerTop, final View dividerMiddle, final View dividerBottom,
                             @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom, @NonNull LinearLayoutCompat secondaryToolbar, @NonNull TabLayout tabLayoutTop2,
                             @NonNull
                             final EmptyStateBinding toolbarMain, @NonNull ShimmerFrameLayout shimmerLayoutTop2, @NonNull LinearLayout bottomContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull
                             final ViewPager2 viewPager2)
    {
        super(1, view, obj);
        this.tabLayout = tabLayoutTop;
        this.shimmerLayout = shimmerLayoutTop;
        this.container = container;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.secondaryToolbar = secondaryToolbar;
        // The parameters named with Top2 are stored in the Secondary fields, so the second
        // TabLayout and the second shimmer arrive in the tenth and twelfth positions after obj and
        // view.
        this.tabLayoutSecondary = tabLayoutTop2;
        this.toolbarMain = toolbarMain;
        this.shimmerLayoutSecondary = shimmerLayoutTop2;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager2 = viewPager2;
        // These five views are not constructor parameters. getRoot() returns the root view handed
        // to super, and findViewById searches that view and its descendants, returning null for an
        // id that is not present. The lookups therefore work only after the superclass has set the
        // root.
        this.filterChips = getRoot().findViewById(R.id.filterChips);
        this.txtMore = getRoot().findViewById(R.id.txtMore);
        this.txtReset = getRoot().findViewById(R.id.txtReset);
        this.tabShimmerContainer = getRoot().findViewById(R.id.tabShimmerContainer);
        this.layoutNotice = getRoot().findViewById(R.id.layoutNotice);
    }

    public abstract void setEmptyState(final MergedOrderEmptyStateViewState emptyState);

    public abstract void refreshViewState();

    /**
     * Kept apart from the bound variables; setViewModel only stores the reference and starts no
     * rebinding.
     */
    protected androidx.lifecycle.ViewModel mViewModel;

    public androidx.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(androidx.lifecycle.ViewModel viewModel) {
        mViewModel = viewModel;
    }
}
