/*
 * Binds the referral history screen and toggles its progress bar from the view state's isLoading
 * observable. Setting the view state through u marks bit 0x8. executeBindings then registers
 * isLoading as observed field 2, so later changes to it reach o, set bit 0x4 and lead to another
 * pass. The header and shimmer bindings are observed fields 0 and 1; they are invalidated, checked
 * for pending work and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import referral.ReferralHistoryPresenter;

public final class ReferralHistoryBinding extends OrdersListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven view ids go to slots 5 to 11 of the twelve-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 header changed, 0x2 shimmer changed, 0x4 isLoading changed, 0x8 new view state,
     * 0x10 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.a(0,
                new int[]{3},
                new int[]{2131558964},
                new String[]{"referral_history_header"});
        sIncludes.a(1,
                new int[]{4},
                new int[]{2131558735},
                new String[]{"item_referral_history_shimmer"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363701, 5);
        sViewsWithIds.put(2131364407, 6);
        sViewsWithIds.put(2131363517, 7);
        sViewsWithIds.put(2131364408, 8);
        sViewsWithIds.put(2131363523, 9);
        sViewsWithIds.put(2131363462, 10);
        sViewsWithIds.put(2131364262, 11);
    }

    public ReferralHistoryBinding(@NonNull View root,
                                  DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReferralHistoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3 and 4 already hold the header and shimmer bindings; the remaining slots are
        // plain views.
        super(bindingComponent, root
                , (ProgressBar) bindings[2]
                , (ReferralHistoryHeaderBinding) bindings[3]
                , (ItemReferralHistoryShimmerBinding) bindings[4]
                , (RecyclerView) bindings[10]
                , (ShimmerFrameLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[1]
                , (Toolbar) bindings[5]
                , (TextView) bindings[11]
                , (View) bindings[6]
                , (View) bindings[8]
        );
        // invalidateAll at the end of the constructor replaces this with 0x10.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        ViewDataBinding headerBinding = this.header;
        if (headerBinding != null) {
            headerBinding.p = this;
        }
        ViewDataBinding emptyStateBinding = this.emptyState;
        if (emptyStateBinding != null) {
            emptyStateBinding.p = this;
        }
        this.shimmerContainer.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferralHistoryPresenter viewState = this.viewState;
        int progressBarVisibility = 0;
        // Mask 0x1c runs this block for a new view state, an isLoading change or a full
        // invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewState.isLoading
            ObservableField viewStateIsLoading = null;
            if (viewState != null) {
                viewStateIsLoading = viewState.isLoading;
            }
            // Registering at local field 2 routes later isLoading changes to onChangeViewState;
            // with no view state, null is passed and nothing is observed there.
            updateRegistration(2, viewStateIsLoading);

            // read safeUnbox(viewState.isLoading.get())
            boolean viewStateIsLoadingGet = ViewDataBinding.safeUnbox(
                    viewStateIsLoading != null ? (Boolean) viewStateIsLoading.get() : null);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewStateIsLoadingGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the progress bar is shown only while loading
            if (!viewStateIsLoadingGet) {
                progressBarVisibility = View.GONE;
            }
        }
        // Example: isLoading holding true leaves the bar VISIBLE (0); false, a null value or no
        // view state sets GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        header.g();
        emptyState.g();
    }

    /**
     * Reports pending work if this binding's own flags, the header or the shimmer binding has any,
     * checking its own flags first under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x10 so the next pass re-reads isLoading and reapplies the progress bar
            // visibility.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the header, 1 the shimmer binding and 2 the isLoading observable; ids
        // outside these return false.
        switch (localFieldId) {
            case 0:
                ReferralHistoryHeaderBinding headerBinding = (ReferralHistoryHeaderBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ItemReferralHistoryShimmerBinding shimmerBinding = (ItemReferralHistoryShimmerBinding) object;
                return onChangeShimmer(fieldId);
            case 2:
                ObservableField viewStateIsLoading = (ObservableField) object;
                return onChangeViewState(fieldId);
        }
        return false;
    }

    /**
     * Marks 0x2 for a field id 0 change; this bit lies outside mask 0x1c, so it does not redo the
     * progress bar update.
     */
    public final boolean onChangeShimmer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which is inside mask 0x1c, so an isLoading change re-runs the progress bar
     * update.
     */
    public final boolean onChangeViewState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings after the base call, so they use the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 39 stores the view state inline; any other id returns false.
        if (39 == variableId) {
            this.viewState = (ReferralHistoryPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(39);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
