/*
 * Binds a PortfolioState to a row made of an icon, a heading, a subheading, error text and two
 * buttons (the inherited nameView and balanceView), and turns taps on those buttons into
 * PortfolioViewModel actions. Setters store the state or the view model, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, then writes texts,
 * the image and visibilities only when the state changed or everything was invalidated.
 * onItemClick reads the current state from the view model's LiveData at tap time, picks a branch
 * by screen type, sometimes logs analytics with stored user details, and posts one action.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.HashMap;

import androidx.databinding.adapters.TextViewBindingAdapter;
import clicklistener.ClickAdapter;
import app.portfolio.ui.PortfolioViewModel;
import app.portfolio.ui.PortfolioViewModel.PortfolioAction;
import app.prefs.PreferenceStore;
import util.MapBuilder;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.KycStatus2;
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState;

public final class PortfolioStateBinding extends PortfolioBinding2 implements ClickAdapter.PositionCallback {

    /**
     * Bit 1 marks a new state, bit 2 a new view model and bit 4 a full invalidate; bits 8 to 4096
     * are scratch marks set inside executeBindings. The starting value of -1 (all bits set) is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView headingView;
    @NonNull
    public final TextView subHeadingView;
    @NonNull
    public final TextView errorView;

    /**
     * This listener passes id 2 to onItemClick and is attached to nameView; signUpClickListener
     * passes id 1 and is attached to balanceView.
     */
    public final ClickAdapter nameClickListener;
    public final ClickAdapter signUpClickListener;

    public PortfolioStateBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-slot array from the views' binding tags, with no included layouts
        // and no id map, so slot 0 is the root LinearLayoutCompat and slots 1 to 6 are the tagged
        // children cast below.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, null));
    }

    private PortfolioStateBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView,
                (TextView) bindings[6],
                (TextView) bindings[5]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.headingView = (TextView) bindings[2];
        this.headingView.setTag(null);
        this.subHeadingView = (TextView) bindings[3];
        this.subHeadingView.setTag(null);
        this.errorView = (TextView) bindings[4];
        this.errorView.setTag(null);
        this.nameView.setTag(null);
        this.balanceView.setTag(null);
        // Tag id under which the binding is stored on its root view
        rootView.setTag(2131362219, this);
        // Both adapters call back into this binding, and they are attached to views only in
        // executeBindings when bit 4 is set.
        this.nameClickListener = new ClickAdapter(this, 2);
        this.signUpClickListener = new ClickAdapter(this, 1);
        // Sets bit 4 and schedules the first pass, which fills the views from the state (possibly
        // null) and attaches the click listeners.
        this.invalidateAll();
    }

    // Nested click adapter callback.
    @Override
    public final void onItemClick(int viewId) {
        PortfolioViewModel portfolioViewModel;
        // Id 1 comes from balanceView and id 2 from nameView; any other id does nothing. Both
        // cases read the view model from priceInfo and do nothing while it, or its current state,
        // is null.
        switch (viewId) {
            case 1:
                PortfolioViewModel viewModel2 = this.priceInfo;
                if (viewModel2 != null) {
                    // The state is read from the LiveData at tap time, not from the portfolioState
                    // bound to the views, so the branch follows the latest posted value.
                    LiveData stateData = viewModel2.getPortfolioStateLive();
                    PortfolioState currentState = (PortfolioState) stateData.getValue();
                    Integer screen = currentState == null ? null : currentState.getScreenType();
                    // Each branch compares the screen type with one KycStatus2 value; a type that
                    // matches none of them falls through with no action and no analytics.
                    if (screen != null && screen == KycStatus2.IsNotLoggedIn.getValue()) {
                        viewModel2.postAction(PortfolioAction.OpenSettingsScreen.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycNotStarted.getValue()) {
                        // Not-started and partial KYC log the same start-KYC event with the stored
                        // name, email and number, then open the trade screen.
                        AnalyticsManager.trackPortfolioStartKyc(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        viewModel2.postAction(PortfolioAction.OpenTradeScreen.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycPartial.getValue()) {
                        AnalyticsManager.trackPortfolioStartKyc(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        viewModel2.postAction(PortfolioAction.OpenTradeScreen.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycRejected.getValue()) {
                        AnalyticsManager.trackPortfolioKycPartiallyCompleted(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        viewModel2.postAction(PortfolioAction.OpenTradeScreen.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycUnderProcessBankPending.getValue()) {
                        viewModel2.postAction(PortfolioAction.RefreshRequested.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycVerifiedBankNotStarted.getValue()) {
                        AnalyticsManager.trackPortfolioNoBankAccount(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        viewModel2.postAction(PortfolioAction.RefreshRequested.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycBankVerified.getValue()) {
                        // Bank-verified users whose btnLoginSize is exactly 0 go to the KYC
                        // screen; a null size fails the check and takes the else path, as does any
                        // non-zero size.
                        PortfolioState state = (PortfolioState) stateData.getValue();
                        Integer size = state == null ? null : state.getBtnLoginSize();
                        if ((size != null ? size == 0 : false)) {
                            viewModel2.postAction(PortfolioAction.OpenKycScreen.INSTANCE);
                        } else {
                            String userName = PreferenceStore.getString("prefUserName");
                            String email = PreferenceStore.getString("prefEmail");
                            // The event properties end up with four keys: platform and
                            // mobile_number from MapBuilder, then api (the stored user name) and
                            // email_address added below.
                            HashMap props = MapBuilder.of(
                                    "platform", "com.example.app",
                                    "mobile_number", PreferenceStore.getString("prefUserNumber"));
                            props.put("api", userName);
                            props.put("email_address", email);
                            AnalyticsManager.sendEvent(new RalreVikEvent(
                                    AnalyticsProvider.CleverTapAnalytics.getValue(),
                                    "click_on_deposit_now_homescreen",
                                    props));
                            viewModel2.postAction(PortfolioAction.KycStartRequested.INSTANCE);
                        }
                    } else if (screen != null && screen == KycStatus2.VerifiedKycRejected.getValue()) {
                        AnalyticsManager.trackPortfolioKycRejectedReattempt(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        viewModel2.postAction(PortfolioAction.OpenTradeScreen.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.KycVerifiedBankRejected.getValue()) {
                        AnalyticsManager.trackPortfolioNoBankAccount(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        viewModel2.postAction(PortfolioAction.RefreshRequested.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.IsKycLimitExceed.getValue()) {
                        viewModel2.postAction(PortfolioAction.OpenSupportScreen.INSTANCE);
                    } else if (screen != null && screen == KycStatus2.ServerError.getValue()) {
                        // On a server error the verification info is refreshed only when none is
                        // loaded and the device is connected; createPortfolio runs in both cases.
                        if (viewModel2.getUserVerificationInfo().getValue() == null && viewModel2.isConnected()) {
                            viewModel2.getInforTeller().refresh();
                        }
                        viewModel2.createPortfolio();
                    }
                }
                break;

            case 2:
                portfolioViewModel = this.priceInfo;
                if (portfolioViewModel != null) {
                    // This is the same lookup as case 1, but the branches and actions differ: for
                    // example, a not-logged-in user opens bank details here and the settings
                    // screen there.
                    PortfolioState currentState = portfolioViewModel.getPortfolioStateLive().getValue();
                    Integer screenType = currentState == null ? null : currentState.getScreenType();
                    if (screenType != null && screenType == KycStatus2.IsNotLoggedIn.getValue()) {
                        portfolioViewModel.postAction(PortfolioAction.OpenBankDetailsScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycBankUnderReview.getValue()) {
                        AnalyticsManager.trackPortfolioKycAndBankUnderVerification(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        portfolioViewModel.postAction(PortfolioAction.OpenKycScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycVerifiedBankPending.getValue()) {
                        AnalyticsManager.trackPortfolioBankUnderVerification(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        portfolioViewModel.postAction(PortfolioAction.OpenKycScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycBankVerified.getValue()) {
                        portfolioViewModel.postAction(PortfolioAction.OpenKycScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycUnderProcess.getValue()) {
                        portfolioViewModel.postAction(PortfolioAction.OpenKycScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycUnderProcess.getValue()) {
                        portfolioViewModel.postAction(PortfolioAction.OpenKycScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycVerifiedBankRejected.getValue()) {
                        AnalyticsManager.trackPortfolioNoBankAccount(
                                PreferenceStore.getString("prefUserName"),
                                PreferenceStore.getString("prefEmail"),
                                PreferenceStore.getString("prefUserNumber"));
                        portfolioViewModel.postAction(PortfolioAction.RefreshRequested.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.KycUnderProcessBankPending.getValue()) {
                        portfolioViewModel.postAction(PortfolioAction.OpenWithdrawScreen.INSTANCE);
                    } else if (screenType != null && screenType == KycStatus2.NoInternet.getValue()) {
                        // The internet connectivity settings panel action exists from API 29, so
                        // on older versions a NoInternet tap does nothing.
                        if (Build.VERSION.SDK_INT >= 29) {
                            Context context = Ralrevik.getInstance();
                            Intent panelIntent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
                            panelIntent.setFlags(268435456);
                            context.startActivity(panelIntent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // The flags are read and cleared under the lock. A setter running during the pass sets its
        // bit on the cleared field, so that change is kept for the next pass instead of lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PortfolioState state = this.portfolioState;
        // Mask 5 covers bits 1 and 4, meaning the state changed or everything was invalidated. A
        // new view model alone (bit 2) leaves the views untouched because priceInfo is read only
        // on taps.
        long stateDirtyFlags = localDirtyFlags & 5L;
        int subHeadingRes = 0;
        boolean hasSubHeading;
        boolean hasHeading;
        int alertImageRes;
        int signUpVisibility;
        int loginVisibility;
        String errorMessage;
        String btnLoginText;
        String btnSignUpText;
        int headingRes;
        int errorVisibility;

        if (stateDirtyFlags != 0L) {
            Integer btnSignUpSize;
            Integer btnLoginSize;
            Integer heading;
            Integer subHeading;
            Integer alertImage;

            // A null state leaves every value null, so after unboxing both buttons hide, the
            // heading and subheading are blank, the error hides and the icon resource is 0.
            if (state != null) {
                btnSignUpSize = state.getBtnSignUpSize();
                btnLoginSize = state.getBtnLoginSize();
                errorMessage = state.getErrorMessage();
                btnLoginText = state.getBtnLoginText();
                btnSignUpText = state.getBtnSignUpText();
                heading = state.getHeading();
                subHeading = state.getSubHeading();
                alertImage = state.getAlertImage();
            } else {
                alertImage = null;
                btnSignUpSize = null;
                btnLoginSize = null;
                errorMessage = null;
                btnLoginText = null;
                btnSignUpText = null;
                heading = null;
                subHeading = null;
            }

            // safeUnbox turns a null Integer into 0, so a missing size counts as a hidden button
            // and a missing resource id counts as none.
            int signUpSize = ViewDataBinding.safeUnbox(btnSignUpSize);
            int loginSize = ViewDataBinding.safeUnbox(btnLoginSize);
            boolean hasError = errorMessage != null;
            headingRes = ViewDataBinding.safeUnbox(heading);
            subHeadingRes = ViewDataBinding.safeUnbox(subHeading);
            alertImageRes = ViewDataBinding.safeUnbox(alertImage);

            if (stateDirtyFlags != 0L) {
                // Records which side of each condition was taken; of these scratch bits, only 64
                // (heading present) and 4096 (subheading present) are read later.
                localDirtyFlags |= hasError ? 256L : 128L;
            }
            boolean signUpHidden = signUpSize == 0;
            boolean loginHidden = loginSize == 0;
            // Visibility values follow View, where 0 is VISIBLE and 8 is GONE. Any non-null error
            // message shows the error view; null hides it.
            errorVisibility = hasError ? 0 : 8;
            // A resource id counts as present only when it is positive, so a null heading unboxed
            // to 0 means no heading.
            hasHeading = headingRes > 0;
            hasSubHeading = subHeadingRes > 0;

            if ((localDirtyFlags & 5L) != 0L) {
                localDirtyFlags |= signUpHidden ? 16L : 8L;
            }
            if ((localDirtyFlags & 5L) != 0L) {
                localDirtyFlags |= loginHidden ? 1024L : 512L;
            }
            if ((localDirtyFlags & 5L) != 0L) {
                localDirtyFlags |= hasHeading ? 64L : 32L;
            }
            if ((localDirtyFlags & 5L) != 0L) {
                localDirtyFlags |= hasSubHeading ? 4096L : 2048L;
            }

            // For example, a btnSignUpSize of 0 gives 8 (GONE), while 2 or any other non-zero size
            // gives 0 (VISIBLE).
            signUpVisibility = signUpHidden ? 8 : 0;
            loginVisibility = loginHidden ? 8 : 0;
        } else {
            // Reached when only bit 2 is set. These defaults are never written to views, because
            // the write block below also needs mask 5.
            headingRes = 0;
            loginVisibility = 0;
            signUpVisibility = 0;
            errorVisibility = 0;
            hasSubHeading = false;
            hasHeading = false;
            alertImageRes = 0;
            errorMessage = null;
            btnLoginText = null;
            btnSignUpText = null;
        }

        // getString is called only for a positive id, since looking up resource 0 would throw.
        // Otherwise the text stays null and is replaced with an empty string below.
        String subHeadingText = (4096L & localDirtyFlags) != 0L
                ? this.getRoot().getContext().getString(subHeadingRes) : null;
        String headingText = (64L & localDirtyFlags) != 0L
                ? this.getRoot().getContext().getString(headingRes) : null;
        long bindingFlags = 5L & localDirtyFlags;
        String secondLineText;
        // For example, a heading of 0 gives headingText "", so the view is cleared rather than
        // keeping the previous state's text; a positive heading id keeps the string resolved
        // above.
        if (bindingFlags != 0L) {
            if (!hasHeading) {
                headingText = "";
            }
            secondLineText = hasSubHeading ? subHeadingText : "";
        } else {
            headingText = null;
            secondLineText = null;
        }

        if (bindingFlags != 0L) {
            // Resource 0 from a missing alertImage clears the icon.
            this.iconView.setImageResource(alertImageRes);
            TextViewBindingAdapter.setText(this.headingView, headingText);
            TextViewBindingAdapter.setText(this.subHeadingView, secondLineText);
            TextViewBindingAdapter.setText(this.errorView, errorMessage);
            this.errorView.setVisibility(errorVisibility);
            // nameView shows the login text and balanceView the sign-up text, and each is hidden
            // when its size is 0.
            TextViewBindingAdapter.setText(this.nameView, btnLoginText);
            this.nameView.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.balanceView, btnSignUpText);
            this.balanceView.setVisibility(signUpVisibility);
        }
        // Bit 4 is set only by invalidateAll, so listeners are attached on the first pass and
        // after each full invalidate, not on every state change.
        if ((localDirtyFlags & 4L) != 0L) {
            this.nameView.setOnClickListener(this.nameClickListener);
            this.balanceView.setOnClickListener(this.signUpClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already triggers every write in
            // executeBindings, since mask 5 includes it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * The layout observes no fields, so this always reports no change.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object value) {
        // Variable id 36 sets the state and 40 the view model; any other id returns false,
        // reporting that it is not a variable of this layout.
        switch (variableId) {
            case 36:
                this.setPortfolioState((PortfolioState) value);
                return true;
            case 40:
                this.setPriceInfo((PortfolioViewModel) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setPortfolioState(PortfolioState state) {
        this.portfolioState = state;
        // The field is assigned before the bit, so a pass triggered by the bit reads the new
        // state; notifyPropertyChanged then informs registered property listeners.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public final void setPriceInfo(PortfolioViewModel viewModel) {
        this.priceInfo = viewModel;
        // Only bit 2 is set, so the rebind this requests changes no view; the new view model is
        // used on the next tap.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(40);
        this.requestRebind();
    }
}
