/*
 * Binds the portfolio balance panel to a PortfolioState and a PortfolioViewModel. setState and
 * setActions store their value, set dirty bit 1 or 2 and request a rebind, while invalidateAll
 * sets bit 4. executeBindings copies and clears the mask under the lock. It then hides or shows
 * four views from the state's balance flag when bit 1 or 4 is set, and attaches the three click
 * adapters only on bit 4. Each adapter reports its id to onItemClick, which reads the view model
 * and its current state at click time and posts a navigation or retry action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.portfolio.ui.PortfolioViewModel;
import app.prefs.PreferenceStore;
import util.MapBuilder;
import clicklistener.ClickAdapter;
import app.ui.callbacks.SocketUnsubscribeAction;
import kotlin.Unit;
import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.KycStatus2;
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState;

public final class PortfolioBalanceBinding extends PortfolioBinding3 implements ClickAdapter.PositionCallback {

    /**
     * Sparse array for view binding ids.
     */
    public static final SparseIntArray VIEW_TAG_IDS = new SparseIntArray();

    /**
     * Bit mask for dirty field tracking.
     */
    public long dirtyFlags = -1L;

    /**
     * Withdraw click listener.
     */
    public final ClickAdapter withdrawListener;

    /**
     * History click listener.
     */
    public final ClickAdapter historyListener;

    /**
     * Deposit click listener.
     */
    public final ClickAdapter depositListener;

    static {
        // Ids map to slots 8 to 15 and slots 0 to 7 are not listed here, which gives the 16 slots
        // requested below, indices 0 to 15.
        VIEW_TAG_IDS.put(R.id.divider_bottom, 8);
        VIEW_TAG_IDS.put(R.id.progress_frame, 9);
        VIEW_TAG_IDS.put(R.id.graph_root, 10);
        VIEW_TAG_IDS.put(R.id.graph_frame, 11);
        VIEW_TAG_IDS.put(R.id.divider_horizontal, 12);
        VIEW_TAG_IDS.put(R.id.orders_root, 13);
        VIEW_TAG_IDS.put(R.id.holding_frame, 14);
        VIEW_TAG_IDS.put(R.id.divider_vertical, 15);
    }

    /**
     * Constructor.
     *
     * @param rootView         root view.
     * @param bindingComponent binding component.
     */
    public PortfolioBalanceBinding(@NonNull final View rootView,
                                   @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 16, null, VIEW_TAG_IDS));
    }

    /**
     * Constructor with mapped views.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param views            child views.
     */
    private PortfolioBalanceBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Each cast must match the view type at that slot in the mapped array, and the argument
        // order must follow the base constructor's parameters.
        super(bindingComponent, rootView,
                (View) views[4],
                (View) views[8],
                (FrameLayout) views[12],
                (LinearLayoutCompat) views[1],
                (ConstraintLayout) views[0],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[2],
                (AppCompatTextView) views[10],
                (AppCompatTextView) views[7],
                (AppCompatTextView) views[6],
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[9],
                (View) views[13]);
        // Tags read while mapping are cleared once the views are held in fields. The binding is
        // stored on the root under R.id.dataBinding so it can be looked up from that view.
        topDivider.setTag(null);
        footer.setTag(null);
        root.setTag(null);
        titleView.setTag(null);
        priceView.setTag(null);
        rateView.setTag(null);
        volumeView.setTag(null);
        labelView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The adapters must exist before invalidateAll, because the rebind it requests attaches
        // them to views when bit 4 is set.
        withdrawListener = new ClickAdapter(this, 2);
        historyListener = new ClickAdapter(this, 3);
        depositListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    // Click ids: 1 deposit, 2 withdraw, 3 fiat history.
    @Override
    public final void onItemClick(int id) {
        Integer screenType;

        // Each case does nothing when no view model is set. A null state or null screen type
        // matches neither status, so it posts RetryRequested.
        switch (id) {
            // Deposit checks KycBankVerified first: a verified status sends analytics and opens
            // the deposit screen, RequestError does nothing, and any other value posts
            // RetryRequested.
            case 1: {
                PortfolioViewModel viewModel = this.actions;
                if (viewModel != null) {
                    PortfolioState state = viewModel.getPortfolioStateLive().getValue();
                    screenType = state != null ? state.getScreenType() : null;
                    if (screenType == null || screenType.intValue() != KycStatus2.KycBankVerified.getValue()) {
                        if (screenType == null || screenType.intValue() != KycStatus2.RequestError.getValue()) {
                            viewModel.postAction(PortfolioViewModel.PortfolioAction.RetryRequested.INSTANCE);
                        }
                    } else {
                        String userName = PreferenceStore.getString("prefUserName");
                        String email = PreferenceStore.getString("prefEmail");
                        // The event map carries the stored user name, email and mobile number read
                        // from PreferenceStore, and it is sent before the deposit action is
                        // posted.
                        HashMap map = MapBuilder.of("platform", "com.example.mobileapp", "mobile_number",
                                PreferenceStore.getString("prefUserNumber"));
                        map.put("api", userName);
                        map.put("email_address", email);
                        AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                                "click_portfolio_deposit_tab", map));
                        viewModel.postAction(PortfolioViewModel.PortfolioAction.OpenDepositScreen.INSTANCE);
                        viewModel.getAnalyticsPublisher().publish("dashboard_link", new SocketUnsubscribeAction("deposit", 2));
                        viewModel.getAnalyticsPublisher().publish("Deposit Click", payload -> Unit.INSTANCE);
                    }
                }
                break;
            }
            // Withdraw tests the same two statuses in the other order, with the same outcome per
            // status: RequestError does nothing, KycBankVerified opens the portfolio detail
            // screen, and any other value posts RetryRequested.
            case 2: {
                PortfolioViewModel viewModel = this.actions;
                if (viewModel != null) {
                    PortfolioState state = viewModel.getPortfolioStateLive().getValue();
                    screenType = state != null ? state.getScreenType() : null;
                    if (screenType == null || screenType.intValue() != KycStatus2.RequestError.getValue()) {
                        if (screenType == null || screenType.intValue() != KycStatus2.KycBankVerified.getValue()) {
                            viewModel.postAction(PortfolioViewModel.PortfolioAction.RetryRequested.INSTANCE);
                        } else {
                            viewModel.postAction(PortfolioViewModel.PortfolioAction.OpenPortfolioDetailScreen.INSTANCE);
                            viewModel.getAnalyticsPublisher().publish("dashboard_link", new SocketUnsubscribeAction("withdraw", 2));
                            // Unlike the other events, this one changes its payload flags before
                            // publishing; the other lambdas return Unit without touching the
                            // payload.
                            viewModel.getAnalyticsPublisher().publish("Withdraw Click", payload -> {
                                payload.setGa4Enabled(false);
                                payload.setAllPlatforms(false);
                                payload.setMoEngageEnabled(true);
                                return Unit.INSTANCE;
                            });
                        }
                    }
                }
                break;
            }
            // Fiat history follows the withdraw checks. When verified it publishes its analytics
            // event before posting OpenFiatHistoryScreen, the reverse of the deposit order.
            case 3: {
                PortfolioViewModel viewModel = this.actions;
                if (viewModel != null) {
                    PortfolioState state = viewModel.getPortfolioStateLive().getValue();
                    screenType = state != null ? state.getScreenType() : null;
                    if (screenType == null || screenType.intValue() != KycStatus2.RequestError.getValue()) {
                        if (screenType == null || screenType.intValue() != KycStatus2.KycBankVerified.getValue()) {
                            viewModel.postAction(PortfolioViewModel.PortfolioAction.RetryRequested.INSTANCE);
                        } else {
                            viewModel.getAnalyticsPublisher().publish("FIAT History Click", payload -> Unit.INSTANCE);
                            viewModel.postAction(PortfolioViewModel.PortfolioAction.OpenFiatHistoryScreen.INSTANCE);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean balanceVisible;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so a setter that runs while the views
            // update sets fresh bits and schedules another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        PortfolioState state = portfolioState;
        int visibility = 0;

        // Mask 5 is bit 1 (state set) or bit 4 (invalidateAll). Bit 2 from setActions alone skips
        // both blocks, because actions is read only at click time.
        if ((dirty & 5) != 0) {
            // safeUnbox turns a null state or a null flag into false. The four views therefore get
            // visibility 8 (View.GONE) unless the flag is true, when they stay 0 (View.VISIBLE).
            // For example, dirty 1 with isBalanceVisible null hides them.
            balanceVisible = ViewDataBinding.safeUnbox(state != null ? state.isBalanceVisible() : null);
            if ((dirty & 5) != 0) {
                dirty |= balanceVisible ? 16 : 8;
            }
            if (!balanceVisible) {
                visibility = 8;
            }
            priceView.setVisibility(visibility);
            topDivider.setVisibility(visibility);
            footer.setVisibility(visibility);
            labelView.setVisibility(visibility);
        }

        // Listeners are attached only after invalidateAll, not on every state change.
        if ((dirty & 4) != 0) {
            titleView.setOnClickListener(depositListener);
            rateView.setOnClickListener(historyListener);
            volumeView.setOnClickListener(withdrawListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces the whole mask, so the next executeBindings rebinds visibility
            // and listeners in one pass.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int id, int index, Object value) {
        // Nothing in this layout is observed, so field changes never mark it dirty.
        return false;
    }

    @Override
    public final boolean u(int id, Object vm) {
        // Ids 36 and 40 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        boolean handled = false;
        if (36 == id) {
            setState((PortfolioState) vm);
            handled = true;
        } else if (40 == id) {
            setActions((PortfolioViewModel) vm);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setState(@Nullable PortfolioState state) {
        portfolioState = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setActions(@Nullable PortfolioViewModel vm) {
        // Bit 2 is recorded, but executeBindings has no block for it; the new model is used from
        // the next click.
        actions = vm;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
}
