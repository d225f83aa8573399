/*
 * Binds a portfolio screen to three variables stored in the superclass: a hide-balance Boolean, a
 * PortfolioState and a PortfolioViewModel. Each setter stores its value, sets its own dirty bit,
 * notifies its property id and requests a rebind, and u routes ids 40, 36 and 19 to those setters.
 * executeBindings takes and clears mDirtyFlags under the lock, derives visibilities, pushes state
 * and view model into headerInclude and cardInclude, then runs all three includes. Changes
 * reported through o set bits 0x1, 0x2 and 0x4 for local fields 0, 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.portfolio.ui.PortfolioViewModel;
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState;

public final class PortfolioBinding5 extends PortfolioBinding4
{

    /**
     * Filled once in the static block and shared by all instances; together with sViewsWithIds it
     * is what mapBindings uses to fill the 11 slots.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Has no initializer, so the constructor sets it to all ones right after the superclass
     * returns, before invalidateAll narrows it to 64.
     */
    public long mDirtyFlags;

    static {
        (sIncludes = new IncludedLayouts(11)).a(0, new int[] { 8 }, new int[] { 2131558768 }, new String[] { "layout_portfolio_loading" });
        sIncludes.a(2, new int[] { 6 }, new int[] { 2131558717 }, new String[] { "item_fiat_portfolio" });
        sIncludes.a(4, new int[] { 7 }, new int[] { 2131558767 }, new String[] { "layout_portfolio_get_started" });
        (sViewsWithIds = new SparseIntArray()).put(2131361908, 9);
        PortfolioBinding5.sViewsWithIds.put(2131363513, 10);
    }

    public PortfolioBinding5(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, PortfolioBinding5.sIncludes, PortfolioBinding5.sViewsWithIds));
    }

    private PortfolioBinding5(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order; a cast that does not
        // match the layout throws ClassCastException here.
        super(dataBindingComponent, view, (AppBarLayout)bindings[9], (ConstraintLayout)bindings[4], (CollapsingToolbarLayout)bindings[2], (PortfolioBinding3)bindings[6], (SlotGridBinding)bindings[8], (TabLayout)bindings[3], (ViewPager2)bindings[5], (PortfolioBinding2)bindings[7], (View)bindings[10]);
        this.mDirtyFlags = -1L;
        this.contentRoot.setTag((Object)null);
        this.collapsingToolbar.setTag((Object)null);
        if (this.headerInclude != null) {
            this.headerInclude.mContainingBinding = this;
        }
        ((FrameLayout)bindings[0]).setTag((Object)null);
        (this.coordinator = (CoordinatorLayout)bindings[1]).setTag((Object)null);
        if (this.titleInclude != null) {
            this.titleInclude.mContainingBinding = this;
        }
        final TabLayout tabLayout = this.tabLayout;
        tabLayout.setTag((Object)null);
        final ViewPager2 viewPager = this.viewPager;
        viewPager.setTag((Object)null);
        if (this.cardInclude != null) {
            this.cardInclude.mContainingBinding = this;
        }
        view.setTag(2131362219, (Object)this);
        this.invalidateAll();
    }

    /**
     * Called from o for local field 1; only fieldId 0 sets bit 0x2 and returns true.
     */
    public final boolean onChangeLoadingLayout(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setter that runs during the rest
            // of this pass sets a fresh bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each variable is read once into a local so the whole pass works from the same values.
        final Boolean mHideBalance = super.mHideBalance;
        final PortfolioState mPortfolioState = super.mPortfolioState;
        final PortfolioViewModel mPortfolio = super.mPortfolio;
        // Dirty bits: 0x08 hide balance, 0x10 portfolio state, 0x20 portfolio, 0x40 full rebind
        final long hideBalanceDirty = dirtyFlags & 0x48L;
        // 0 and 8 are View.VISIBLE and View.GONE; tabsVisibility keeps 0 when the state branch is
        // skipped.
        int tabsVisibility = 0;
        int titleVisibility;
        int coordinatorVisibility;
        if (hideBalanceDirty != 0L) {
            // safeUnbox gives false for null, so a null hide-balance value leaves the title GONE
            // and the coordinator VISIBLE.
            final boolean hideBalance = ViewDataBinding.safeUnbox(mHideBalance);
            if (hideBalanceDirty != 0L) {
                dirtyFlags |= hideBalance ? 0x400L : 0x200L;
            }
            // Title and coordinator are opposites: hideBalance true gives title 0 and coordinator
            // 8, false the reverse.
            titleVisibility = hideBalance ? 0 : 8;
            final boolean showBalance = !hideBalance;
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= showBalance ? 0x100L : 0x80L;
            }
            coordinatorVisibility = showBalance ? 0 : 8;
        } else {
            // These defaults are never applied, because the block that sets these two visibilities
            // is guarded by the same 0x48 mask.
            coordinatorVisibility = 0;
            titleVisibility = 0;
        }
        final long stateDirty = dirtyFlags & 0x50L;
        int cardVisibility;
        if (stateDirty != 0L) {
            // A null state or a null getVisibility result unboxes to false, giving cardVisibility
            // 8 and tabsVisibility 0.
            final boolean visible = ViewDataBinding.safeUnbox(mPortfolioState != null ? mPortfolioState.getVisibility() : null);
            if (stateDirty != 0L) {
                dirtyFlags |= visible ? 0x4000L : 0x2000L;
            }
            final boolean hidden = !visible;
            cardVisibility = visible ? 0 : 8;
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= hidden ? 0x1000L : 0x800L;
            }
            tabsVisibility = hidden ? 0 : 8;
        } else {
            cardVisibility = 0;
        }
        // View-model bit plus full-rebind bit, so a setPortfolio call alone updates only the
        // header actions and the card price info.
        final long portfolioDirty = 0x60L & dirtyFlags;
        if ((0x50L & dirtyFlags) != 0L) {
            // Both includes receive the state here, and the card include's root visibility is set
            // directly rather than by the include.
            this.headerInclude.setState(mPortfolioState);
            this.tabLayout.setVisibility(tabsVisibility);
            this.viewPager.setVisibility(tabsVisibility);
            this.cardInclude.mRoot.setVisibility(cardVisibility);
            this.cardInclude.setPortfolioState(mPortfolioState);
        }
        if (portfolioDirty != 0L) {
            this.headerInclude.setActions(mPortfolio);
            this.cardInclude.setPriceInfo(mPortfolio);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.coordinator.setVisibility(coordinatorVisibility);
            this.titleInclude.mRoot.setVisibility(titleVisibility);
        }
        // The includes run after this binding has pushed its values into them, so their pending
        // work happens in the same pass.
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.cardInclude);
        executeBindingsOn(this.titleInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.cardInclude.hasPendingBindings()) {
            return true;
        }
        if (this.titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit that every mask in executeBindings includes, so the
            // next pass recomputes and applies all values.
            this.mDirtyFlags = 64L;
        }
        this.headerInclude.invalidateAll();
        this.cardInclude.invalidateAll();
        this.titleInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        boolean changeLoadingLayout = false;
        // Local fields 0, 1 and 2 set bits 0x1, 0x2 and 0x4 when fieldId is 0; a set bit keeps
        // hasPendingBindings true until the next executeBindings clears all flags.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                changeLoadingLayout = this.onChangeFiatPortfolio(fieldId);
                return changeLoadingLayout;
            }
            case 1: {
                changeLoadingLayout = this.onChangeLoadingLayout(fieldId);
                return changeLoadingLayout;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changeLoadingLayout = true;
                    }
                }
                return changeLoadingLayout;
            }
        }
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        // Values are cast to each setter's type, so a wrong type throws ClassCastException while
        // null passes through; unknown ids return false.
        switch (variableId) {
            default: {
                return false;
            }
            case 40: {
                this.setPortfolio((PortfolioViewModel)value);
                return true;
            }
            case 36: {
                this.setPortfolioState((PortfolioState)value);
                return true;
            }
            case 19: {
                this.setHideBalance((Boolean)value);
                return true;
            }
        }
    }

    @Override
    public final void setHideBalance(final Boolean mHideBalance) {
        // The value is stored before the bit is set and the rebind requested, so the pass it
        // triggers reads the new value.
        super.mHideBalance = mHideBalance;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void setPortfolioState(final PortfolioState mPortfolioState) {
        super.mPortfolioState = mPortfolioState;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public final void setPortfolio(final PortfolioViewModel mPortfolio) {
        super.mPortfolio = mPortfolio;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(40);
        this.requestRebind();
    }

    /**
     * Called from o for local field 2; only fieldId 0 sets bit 0x4 and returns true.
     */
    public final boolean onChangeFiatPortfolio(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
