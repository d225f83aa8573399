/*
 * Shows a four-digit PIN keypad that confirms one of several actions, chosen by the fromScreen
 * argument: adding, removing, archiving or unarchiving an address, sending a transaction, or
 * sending a service request or a right request. readExtras fills the summary views and picks the
 * mode. keypadClicked collects digits and calls submitPin when the fourth one arrives, and
 * submitPin starts the matching background call through the presenter or ApiManager2. Replies come
 * back through the AccountView, SendTransactionView and AddressSaveListener callbacks, which show
 * messages, set an activity result, open OTP or account-block screens, or finish the host. A
 * fingerprint dialog can supply the PIN through onResult, and a failed-attempt counter kept in
 * PreferenceStore limits wrong entries.
 */
package app.fees;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dispatch.LogMessageBuilder;
import apicalls.ArchiveAddressCall;
import apicalls.PinChangeOrVerifyCall;
import apicalls.ServiceRequestCall;
import apicalls.SingletonHolder;
import apicalls.WhitelistOrSmsVerifyCall;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import dao.ContactDao;
import app.auth2.AddressWhitelistManager;
import app.ui.dialog2.PasswordFragment;
import app.ui.dialog2.SimpleMessageDialog;
import app.crypto.AppUtils;
import app.ui.selection.RightSelectionFragment;
import logging.Logger2;
import app.mvp.BasePresenter;
import app.mvp.DsarCallback;
import app.mvp.PinVerifyCallback;
import app.mvp.ResponseCallback;
import app.mvp.SubmissionCallback;
import app.mvp.WhiteListCancelCallback;
import navigation.Navigator;
import app.prefs.PreferenceStore;
import store.NoteStore;
import text.StringUtils;
import tasks.KnowYourRightRequest;
import app.mvp.views.AccountView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import ralrevik.application.R;
import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.ActionType;
import ralrevik.application.data.remote.apimanager.AddressSaveListener;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.BalanceEntryType;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.SendTransactionView;
import ralrevik.application.data.remote.apimanager.ServiceRequestType;
import ralrevik.application.data.remote.apimanager.TransactionCategory;
import ralrevik.application.data.remote.apimanager.TransactionStatus;
import ralrevik.application.data.remote.apimanager.responses.CancelWhiteListAddress;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail;
import ralrevik.application.data.remote.apimanager.responses.exchange.VerifyPinByRequestType;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.history.DetailHistoryActivity;
import ralrevik.application.ui.kyc.kycIndia.KYRRequestActivity;
import ralrevik.application.ui.sendrecieveaddress.SendReceiveAddressActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.utils.CipherHelper;
import ralrevik.application.utils.NetworkUtils;
import ralrevik.application.utils.Utils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The fragment is its own view for BasePresenter. The callbacks built in submitPin reach it
 * through presenter.view, cast to AccountView, so the reply methods below must stay on this class.
 */
public class PinFragment extends BaseFragment implements View.OnClickListener, FingerprintDialogFragment.ResultCallback,
        AccountView, PasswordFragment.PasswordListener, SendTransactionView, AddressSaveListener {

    /**
     * Set from getActivity in onCreateView. It is used as the context for dialogs, snackbars,
     * intents and system services.
     */
    public FragmentActivity activity;
    /**
     * Created in handleAskOtpResponse when the server asks for an SMS code, and dismissed in
     * onPasswordSubmitted once the code is returned.
     */
    public PasswordFragment otpDialog;
    /**
     * Holds the fingerprint dialog shown from onCreateView. onResult dismisses it before acting on
     * its result.
     */
    public FingerprintDialogFragment passwordDialog;
    /**
     * fromScreen holds the ActionType value from the fromScreen argument and stays 0 if the
     * argument is absent. attemptCount is the stored count of wrong PINs, and keypadClicked
     * submits only while it is at most 2.
     */
    public int fromScreen = 0, attemptCount;
    public TextView totalAmountView, attemptsView, feesView, tdsView, gstView,
            termsView, recipientView, bitcoinValueView, titleView;
    public LinearLayout infoLayout, gstLayout, tdsLayout;
    /**
     * Always FALSE. It is passed as the fixed TDS flag in both sendTransaction calls.
     */
    public final Boolean defaultTdsFlag = Boolean.FALSE;
    /**
     * Stays null unless the intentTDSSelfWallet argument is present, and is passed to
     * sendTransaction unchanged.
     */
    public Boolean tdsSelfWallet;
    /**
     * enteredPin holds the digits typed so far, from 0 to 4 characters. notes is copied from
     * NoteStore. guid comes from the GUID argument in the address modes, and selectedReason is
     * read in deactivate mode.
     */
    public String contactNumber, contactName, bitcoinValue, enteredPin, notes = "", guid = "", selectedReason = "";
    /**
     * The four PIN cells. templates lists them in order, so after a digit is added the cell at
     * index length minus one belongs to that digit.
     */
    public TextView p1, p2, p3, p4;
    public TextView[] templates;
    public Button keyp1, keyp2, keyp3, keyp4, keyp5, keyp6, keyp7, keyp8, keyp9, keyp0;
    public ImageView deleteButton, submitButton, userLogo;
    public TransactionDetail transactionInfo;
    /**
     * Stays -1 unless the selectedRight argument is given. It is sent with the right request.
     */
    public int selectedRightId = -1;
    /**
     * Created and attached in onCreateView, attached again in onResume and detached in onDetach.
     * Every presenter call in submitPin first checks isViewAttached.
     */
    public BasePresenter<PinFragment> presenter;

    /**
     * Treats output as the number of earlier failures. For example, output 0 becomes attemptCount
     * 1, the text "2 Attempts remaining " and the stored value "1". Output 2 stores "3" and opens
     * the account-block screen instead. Any exception is logged and the PIN is left as it was.
     */
    @Override
    public final void showReturnCode(int output) {
        try {
            // This is the third failure. The stored "3" makes displayAttemptCount show 3 - 3 = 0
            // later, and keypadClicked refuses to submit because 3 is more than 2.
            if (output == 2) { //account block
                PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(output + 1));

                clearPin();
                clearPinDots();
                startActivity(new Intent(activity, AccountBlockActivity.class));
                getActivity().finish();
            } else {
                output++;
                attemptCount = output;
                int pc = 3 - output;
                attemptsView.setText(String.format(Locale.US, "%d Attempts remaining ", pc));
                PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(output));
                Utils.showErrorSnackbar(activity, "Please enter correct pin.");
                clearPin();
                clearPinDots();
            }
        } catch (Exception e) {
            Logger2.logException(e, "f", "password count");
        }
    }

    /**
     * A missing stored count counts as "0", so the text shows 3 followed by a string resource. A
     * stored "1" gives 2. A count that is not a number is logged and the text stays as it was. If
     * the account is blocked, the stored block reason is shown instead.
     */
    public final void displayAttemptCount() {
        try {
            if (!PreferenceStore.getBoolean("IsAccountBlock")) {
                String attemptCountText = PreferenceStore.getString("prefPasswordAttemptCount");
                attemptCountText = (attemptCountText == null ? "0" : attemptCountText);
                attemptCount = Integer.parseInt(attemptCountText);
                int pc = 3 - attemptCount;
                attemptsView.setText(String.format("%s%s", pc, getString(2131951757)));
            } else {
                attemptsView.setText(PreferenceStore.getString("prefblockreason"));
            }

        } catch (Exception e) {
            Logger2.logException(e, "f", "displayAttemptCount");
        }
    }

    /**
     * Hides any soft keyboard open on the focused view, so the on-screen keypad is the only input.
     * The hide call runs only when both the focused view and the input service exist.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusView = getActivity().getCurrentFocus();
                if (focusView != null && imm != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            Logger2.logException(e, "f", "onActivityCreated");
        }
    }

    /**
     * Request code 456 is the OTP screen started from showVerifyPinResult. On RESULT_OK it passes
     * the whitelist status (default 0) and the message to the host activity as its own RESULT_OK,
     * then goes back. Results without extras are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 456) {
            if (data.getExtras() != null) {
                Intent intent = new Intent();
                intent.putExtra("addressWhiteListStatus", data.getExtras().getInt("addressWhiteListStatus", 0));
                showMessage(data.getExtras().getString("message"));
                requireActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (termsView == v) {
            // Starts the forgot-PIN request. Its reply reaches onAddressSaved or
            // handleForgetPinResponse.
            AnalyticsManager.trackForgetPinTap();
            ApiManager2.INSTANCE.requestForgetPin(listener.compositeDisposable, activity, this);
        } else if (v == deleteButton) {
            // After the substring, the new length equals the index of the removed digit. For
            // example, "123" becomes "12" and templates[2] is blanked. The dots are then cleared
            // and redrawn for the digits that remain.
            if (enteredPin.length() > 0) {
                enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                templates[enteredPin.length()].setText("");
                clearPinDots();
                updatePinDots();
                updateSubmitButton();
            }
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PinFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here. initView must run before readExtras and displayAttemptCount, because
     * both write to the views it finds, and templates must be built before readExtras, because
     * readExtras starts with clearPin. Any exception is logged and the inflated view is still
     * returned.
     */
    @Override
    public final View onCreateView
            (@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558607, container, false);
        try {

            activity = getActivity();
            presenter = new BasePresenter<>();
            presenter.attachView(this);
            enteredPin = "";
            setupActionBar();
            // A blocked account opens the blocked screen through Navigator, but setup still goes
            // on below.
            if (PreferenceStore.getBoolean("IsAccountBlock")) {
                Navigator.showAccountBlocked(activity, PreferenceStore.getString("prefblockreason"));
            }
            initView(view);
            termsView.setText(Html.fromHtml(getString(2131952534)));
            termsView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            // The text cells stay hidden while they are filled. The typed PIN shows only as the
            // box images drawn by updatePinDots.
            p1.setVisibility(View.GONE);
            p2.setVisibility(View.GONE);
            p3.setVisibility(View.GONE);
            p4.setVisibility(View.GONE);
            templates = new TextView[]{p1, p2, p3, p4};
            // Every digit key uses keypadClicked, which appends the key's own text, so each key's
            // label is its digit.
            keyp2.setOnClickListener(v -> keypadClicked(v));
            keyp1.setOnClickListener(v -> keypadClicked(v));
            keyp3.setOnClickListener(v -> keypadClicked(v));
            keyp4.setOnClickListener(v -> keypadClicked(v));
            keyp5.setOnClickListener(v -> keypadClicked(v));
            keyp6.setOnClickListener(v -> keypadClicked(v));
            keyp7.setOnClickListener(v -> keypadClicked(v));
            keyp8.setOnClickListener(v -> keypadClicked(v));
            keyp9.setOnClickListener(v -> keypadClicked(v));
            keyp0.setOnClickListener(v -> keypadClicked(v));

            Bundle extras = getArguments();
            if (extras != null) {
                readExtras(extras);
            }
            displayAttemptCount();
            // When fingerprint login is usable, the dialog opens straight away. Its outcome comes
            // back through onResult.
            if (isFingerprintAvailable()) {
                if (getFragmentManager() != null) {
                    this.passwordDialog = new FingerprintDialogFragment(this);
                    if (getFragmentManager() != null) {
                        passwordDialog.show(getFragmentManager(), "decrypt");
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logException(e, "f", "onCreate");
        }

        return view;
    }

    /**
     * After this, presenter.isViewAttached is expected to turn false, and submitPin then starts no
     * presenter call.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        presenter.detachView();
    }

    /**
     * Resets only the text cells, the PIN string and the submit button. The box images stay, which
     * is why callers also call clearPinDots.
     */
    public final void clearPin() {
        templates[0].setText("");
        templates[1].setText("");
        templates[2].setText("");
        templates[3].setText("");
        enteredPin = "";
        updateSubmitButton();
    }

    /**
     * The button is enabled only with exactly four digits. The two image resources tell the
     * enabled and disabled states apart.
     */
    public final void updateSubmitButton() {
        if (enteredPin.length() == 4) {
            submitButton.setImageResource(2131231846);
            submitButton.setEnabled(true);
        } else {
            submitButton.setImageResource(2131231847);
            submitButton.setEnabled(false);
        }
    }

    /**
     * Blanks all four boxes, looked up by id name in the activity's view tree rather than in the
     * fragment's view. Each box has its own try, so a missing box is logged and the others are
     * still cleared.
     */
    public final void clearPinDots() {
        for (int i = 0; i < 4; i++) {
            try {
                int address = getResources().getIdentifier("imgBox" + i, "id", requireActivity().getPackageName());
                ImageView img = getActivity().findViewById(address);

                img.setImageResource(android.R.color.transparent);
            } catch (Exception ex) {
                Logger2.logException(ex, "f", "clearImg");
            }
        }
    }

    /** Keypad listeners built outside this class route their taps here. */
    public static void onKeypadClick(PinFragment fragment, View v) {
        fragment.keypadClicked(v);
    }

    /**
     * Dots are cleared first and then redrawn for the new length, so each tap leaves exactly
     * enteredPin.length() filled boxes. A view that is not a Button fails the cast, and the
     * failure is logged.
     */
    private void keypadClicked(View v) {
        try {
            Button button = (Button) v;
            clearPinDots();
            if (enteredPin.length() < 4) {
                enteredPin += button.getText();
                templates[enteredPin.length() - 1].setText("8");
                updatePinDots();
                updateSubmitButton();

                // The fourth digit submits the PIN at once, without the submit button. With
                // attemptCount 3 or more, the block screen opens instead and the host finishes.
                if (enteredPin.length() == 4) {
                    if (attemptCount <= 2) {
                        submitPin(enteredPin);
                    } else {
                        clearPin();
                        clearPinDots();
                        activity.startActivity(new Intent(activity, AccountBlockActivity.class));
                        getActivity().finish();
                    }
                }
            } else {
                // Reached only when four digits are already held, for example after a submission
                // whose reply did not clear them. The tap starts a new PIN with this digit as the
                // first one.
                templates[0].setText("");
                templates[1].setText("");
                templates[2].setText("");
                templates[3].setText("");
                enteredPin = "";
                enteredPin += button.getText();
                templates[enteredPin.length() - 1].setText("8");
                updatePinDots();
                updateSubmitButton();
            }
        } catch (Exception ex) {
            Logger2.logException(ex, "f", "btnClick");
        }
    }

    /**
     * Fills boxes 0 to length minus one and leaves the rest alone, so clearPinDots must run first
     * to blank boxes past the current length.
     */
    public final void updatePinDots() {
        for (int i = 0; i < enteredPin.length(); i++) {
            try {
                // The pin box image views are looked up by their id names "imgBox0".."imgBox3"
                int address = getResources().getIdentifier("imgBox" + i, "id", requireActivity().getPackageName());
                if (getActivity() != null) {
                    ImageView img = (ImageView) getActivity().findViewById(address);
                    if (img != null) {
                        img.setImageResource(2131231312);
                    }
                }
            } catch (Exception ex) {
                Logger2.logException(ex, "f", "addImag");
            }
        }
    }

    /**
     * Picks the request by fromScreen, and the PIN is lowercased in every branch. Each presenter
     * branch does nothing if the view is detached, shows a message when offline, and otherwise
     * shows progress. It then runs the call on the io scheduler, delivers the reply on the main
     * thread and keeps the callback in presenter.disposables. A fromScreen that matches no branch
     * sends nothing.
     */
    public final void submitPin(@NonNull String enteredPassword) {
        if (fromScreen > 0 && fromScreen == ActionType.AddWhiteListAddress.getValue()) {
            String currency = CoinManager.getInstance().getSelectedCoinSymbol();
            HashMap params = LogMessageBuilder.hashMapOf("coin", currency);
            // An analytics event tagged with the selected coin symbol is sent before the network
            // check, so it fires even when offline.
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "wallet-whitelist-verify-account-pin-api-initiate", params));
            String enteredPasswordUpdated = enteredPassword.toLowerCase();
            BasePresenter<PinFragment> presenter = this.presenter;
            String guid = this.guid;
            String currencySymbol = CoinManager.getInstance().getSelectedCoin().getCurrencySymbol();
            if (presenter.isViewAttached()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ((AccountView) presenter.view).showMessage("No Internet Connection");
                } else {
                    ((AccountView) presenter.view).showProgress();
                    CompositeDisposable compositeDisposable = presenter.disposables;
                    SingletonHolder.getInstance();
                    PinChangeOrVerifyCall call = new PinChangeOrVerifyCall(enteredPasswordUpdated, 1, "16", guid, currencySymbol);
                    Single single = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    PinVerifyCallback callback = new PinVerifyCallback(presenter);
                    single.subscribe(callback);
                    compositeDisposable.add(callback);
                }
            }
        } else if (fromScreen > 0 && fromScreen == ActionType.RemoveWhiteListAddress.getValue()) {
            String password = enteredPassword.toLowerCase();
            BasePresenter<PinFragment> presenter = this.presenter;
            String guid = this.guid;
            String currencySymbol = CoinManager.getInstance().getSelectedCoin().getCurrencySymbol();
            if (presenter.isViewAttached()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ((AccountView) presenter.view).showMessage("No Internet Connection");
                } else {
                    ((AccountView) presenter.view).showProgress();
                    CompositeDisposable compositeDisposable = presenter.disposables;
                    SingletonHolder.getInstance();
                    WhitelistOrSmsVerifyCall call = new WhitelistOrSmsVerifyCall(guid, currencySymbol, password, 0);
                    Single single = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    WhiteListCancelCallback callback = new WhiteListCancelCallback(presenter);
                    single.subscribe(callback);
                    compositeDisposable.add(callback);
                }
            }
        } else if (fromScreen == ActionType.ExportData.getValue() || fromScreen == ActionType.DeactivateAccount.getValue() ||
                fromScreen == ActionType.IdDetails.getValue() || fromScreen == ActionType.PersonalDetails.getValue()) {
            String password = enteredPassword.toLowerCase();
            // The four service actions map one-to-one onto ServiceRequestType values. The outer
            // condition ensures one of the inner branches sets the type.
            int requestTypeToSend = 0;
            String reason = selectedReason;
            if (fromScreen == ActionType.ExportData.getValue()) {
                requestTypeToSend = ServiceRequestType.ExportData.getValue();
            } else if (fromScreen == ActionType.DeactivateAccount.getValue()) {
                requestTypeToSend = ServiceRequestType.DeactivateAccount.getValue();
            } else if (fromScreen == ActionType.IdDetails.getValue()) {
                requestTypeToSend = ServiceRequestType.IdDetails.getValue();
            } else if (fromScreen == ActionType.PersonalDetails.getValue()) {
                requestTypeToSend = ServiceRequestType.PersonalDetails.getValue();
            }
            BasePresenter<PinFragment> presenter = this.presenter;
            if (presenter.isViewAttached()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ((AccountView) presenter.view).showMessage("No Internet Connection");
                } else {
                    ((AccountView) presenter.view).showProgress();
                    CompositeDisposable compositeDisposable = presenter.disposables;
                    SingletonHolder.getInstance();
                    ServiceRequestCall call = new ServiceRequestCall(password, requestTypeToSend, reason);
                    Single single = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // The reason goes both to the call and to the callback that handles its reply.
                    SubmissionCallback callback = new SubmissionCallback(presenter, reason);
                    single.subscribe(callback);
                    compositeDisposable.add(callback);
                }
            }
        } else if (fromScreen == ActionType.KnowYourRight.getValue()) {
            String password = enteredPassword.toLowerCase();
            BasePresenter<PinFragment> presenter = this.presenter;
            // The right id is sent as given, including -1 when no selectedRight argument was
            // passed.
            int selectedRightId = this.selectedRightId;
            if (presenter.isViewAttached()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ((AccountView) presenter.view).showMessage("No Internet Connection");
                } else {
                    ((AccountView) presenter.view).showProgress();
                    CompositeDisposable compositeDisposable = presenter.disposables;
                    SingletonHolder.getInstance();
                    KnowYourRightRequest request = new KnowYourRightRequest(selectedRightId, password);
                    Single single = Single.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    DsarCallback callback = new DsarCallback(presenter);
                    single.subscribe(callback);
                    compositeDisposable.add(callback);
                }
            }
        } else if (fromScreen == ActionType.Transaction.getValue()) {
            // Unlike the other modes, this one calls ApiManager2 directly and not through the
            // presenter. It reports being offline through a snackbar.
            String password = enteredPassword.toLowerCase();
            if (NetworkUtils.isNetworkAvailable()) {

                // bitcoinValue must be a numeric string from the BitcoinValue argument. BigDecimal
                // rejects null or text that is not a number, and no catch is present here.
                BigDecimal bitcoinValueDecimal = new BigDecimal(bitcoinValue);
                transactionInfo = new TransactionDetail();
                transactionInfo.setCreditDebit(BalanceEntryType.Debited.getValue());
                transactionInfo.setGuid("");
                transactionInfo.setCryptoAddress(contactNumber);
                transactionInfo.setName(contactName);
                transactionInfo.setAmount(bitcoinValueDecimal);
                transactionInfo.setTransactionStatus(TransactionStatus.Pending.getValue());
                transactionInfo.setNotes(notes);
                transactionInfo.setPaymentType(20);
                transactionInfo.setFees(BigDecimal.ZERO);
                // Looks up the saved contact by encrypted address and selected coin. The
                // transaction reuses that contact's GUID if one is found and otherwise gets a new
                // random UUID.
                ContactData contact = AddressWhitelistManager.getContactDao().findContactByAddressAndType(CipherHelper.getInstance().encrypt(contactNumber), CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());
                if (contact != null)
                    transactionInfo.setGuid(contact.getGUID());
                else
                    transactionInfo.setGuid(UUID.randomUUID().toString());
                // The empty string is passed where onPasswordSubmitted later passes the
                // verification id, and the SMS code takes the place of the PIN there.
                ApiManager2.INSTANCE.sendTransaction(listener.compositeDisposable, transactionInfo, password, "", defaultTdsFlag, tdsSelfWallet, this, listener);
            } else {
                Utils.showErrorSnackbar(activity, "No network connection.");
            }
        } else if (fromScreen > 0 && fromScreen == ActionType.ArchiveSendAddress.getValue()) {
            // Archive and unarchive send the same request through requestArchiveAction. They
            // differ only in how readExtras sets up the screen.
            requestArchiveAction(enteredPassword.toLowerCase());
        } else if (fromScreen > 0 && fromScreen == ActionType.UnarchiveAddress.getValue()) {
            requestArchiveAction(enteredPassword.toLowerCase());
        }
    }

    /**
     * Follows the presenter pattern of submitPin: nothing happens if the view is detached, a
     * message is shown offline, and otherwise the archive call runs with the stored guid and
     * selected coin and its reply goes to ResponseCallback.
     */
    public final void requestArchiveAction(String password) {
        BasePresenter<PinFragment> presenter = this.presenter;
        String guid = this.guid;
        String currencySymbol = CoinManager.getInstance().getSelectedCoin().getCurrencySymbol();
        if (presenter.isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ((AccountView) presenter.view).showMessage("No Internet Connection");
            } else {
                ((AccountView) presenter.view).showProgress();
                CompositeDisposable compositeDisposable = presenter.disposables;
                SingletonHolder.getInstance();
                ArchiveAddressCall call = new ArchiveAddressCall(password, guid, currencySymbol);
                Single single = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ResponseCallback callback = new ResponseCallback(presenter);
                single.subscribe(callback);
                compositeDisposable.add(callback);
            }
        }
    }

    /**
     * The host must be an AppCompatActivity for the cast. The title names the selected coin only
     * when the host is SendReceiveAddressActivity, and other hosts keep their own title.
     */
    public final void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            if (getActivity() instanceof SendReceiveAddressActivity) {
                actionBar.setTitle(String.format("Send %s", CoinManager.getInstance().getSelectedCoin().getFullName()));
            }
        }
    }

    /**
     * Expects the host to be KYRRequestActivity. It shows RightSelectionFragment with output as
     * the selectedRight argument, and sets the toolbar first only when the binding has one.
     */
    @Override
    public final void showInfoMessage(String output) {
        if (isAdded() && getActivity() != null) {
            KYRRequestActivity activity = (KYRRequestActivity) requireActivity();
            if (activity.binding.toolbar != null)
                activity.setupToolbar(activity.binding.toolbar.toolbar, "Your right");
            Fragment fragment = new RightSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("selectedRight", output);
            fragment.setArguments(bundle);
            activity.showFragment(fragment, "KYRResponseFragment", false);
        }
    }

    /**
     * Shows output in a deactivate confirmation dialog. ConfirmationHostListener gets this
     * fragment to act on the user's choice.
     */
    @Override
    public final void showVerifyMessage(String output) {
        SimpleMessageDialog dialog = new SimpleMessageDialog(activity);
        dialog.setTitleText("Deactivate Account ?");
        dialog.setMessageText(output);
        dialog.setSecondaryText(2131953145);
        dialog.setListener(new ConfirmationHostListener(this));
        dialog.show();
    }

    @Override
    public final void showCancelWhiteListResult(CancelWhiteListAddress info) {
        // The whitelist contact is updated locally first. Then its status and the server message
        // go back to the caller as RESULT_OK.
        if (isAdded() && info != null && getActivity() != null) {
            AddressWhitelistManager.updateContacts(info.contact);
            Intent intent = new Intent();
            intent.putExtra("addressWhiteListStatus", info.getContacts().getAddressWhiteListStatus());
            intent.putExtra("message", info.err);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Shows the server message in a dialog that cannot be dismissed. Only the negative action does
     * anything: it clears the PIN and opens OTP verification with the stored phone and country
     * details, the verification id and the contact GUID. Request code 456 sends the result to
     * onActivityResult. A null info or a detached fragment shows nothing.
     */
    @Override
    public final void showVerifyPinResult(VerifyPinByRequestType info) {
        if (info != null && isAdded() && getActivity() != null) {
            SimpleMessageDialog dialog = new SimpleMessageDialog(activity);
            dialog.setMessageText(info.err);
            dialog.setSecondaryText(2131953145);
            dialog.setListener(new SimpleMessageDialog.Listener() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {
                    clearPin();
                    clearPinDots();
                    String phoneNumber = PreferenceStore.getString("prefUserNumber");
                    String currency = PreferenceStore.getString("prefCurrency");
                    String country = PreferenceStore.getString("prefCountry");
                    String countryCode = PreferenceStore.getString("prefCountryCode");
                    String contryThreLaterISOCode = PreferenceStore.getString("prefCountryThreeLaterCode");
                    Intent intent = new Intent(getActivity(), VerifyOTPActivity.class);
                    intent.putExtra("MobileNumber", phoneNumber);
                    intent.putExtra("Currency", currency);
                    intent.putExtra("Country", country);
                    intent.putExtra("ContryCode", countryCode);
                    intent.putExtra("ContryThreLaterISOCode", contryThreLaterISOCode);
                    intent.putExtra("fromScreen", PinRequestType.WhiteListAddress.getValue());//Here FromScreen is WhiteList Address(PinRequestType Enum) Otp
                    intent.putExtra("VerificationRequestId", info.getVerificationRequestId());
                    intent.putExtra("GUID", info.getContacts().getGUID());
                    startActivityForResult(intent, 456);
                    String coin = CoinManager.getInstance().getSelectedCoinSymbol();
                    HashMap params = LogMessageBuilder.hashMapOf("coin", coin);
                    AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "wallet-whitelist-proceed-for-otp-verification", params));
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Closes the screen for the current mode. Export shows the message and finishes, deactivate
     * shows it and logs out, archive and unarchive return it as RESULT_OK, and any other mode just
     * finishes. showErrorMessage also comes here.
     */
    public final void onOperationSuccess(String output) {
        if (fromScreen == ActionType.ExportData.getValue()) {
            Utils.showDefaultSnackbar(output, true, getActivity());
            requireActivity().finish();
        } else if (fromScreen == ActionType.DeactivateAccount.getValue()) {
            if (getArguments() != null) {
                // Reads the reason from the arguments again before logging out. If the arguments
                // are null, the value from readExtras is kept.
                selectedReason = getArguments().getString("selectedReason");
            }
            Utils.showDefaultSnackbar(output, true, getActivity());
            Navigator.logout(activity);
        } else if (fromScreen == ActionType.ArchiveSendAddress.getValue()) {
            Intent intent = new Intent();
            intent.putExtra("message", output);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (fromScreen == ActionType.UnarchiveAddress.getValue()) {
            Intent intent = new Intent();
            intent.putExtra("message", output);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else
            requireActivity().finish();
    }

    /**
     * Handles the fingerprint dialog's result. The three status strings are compared without
     * regard to case and ignored, and any other string is submitted as the PIN. Results that
     * arrive after the fragment is removed are dropped.
     */
    @Override
    public final void onResult(@NonNull String result) {
        if (isAdded()) {
            if (passwordDialog != null && passwordDialog.isVisible()) {
                passwordDialog.dismissAllowingStateLoss();
            }

            if (!result.equalsIgnoreCase("Authentication Failed") && !result.equalsIgnoreCase("Dismiss") && !result.equalsIgnoreCase("Cancel")) {
                submitPin(result);
            }
        }
    }

    /**
     * Returns true only when the stored fingerprint setting is Valid, the fingerprint service
     * exists, the keyguard is secure, the permission is granted and fingerprints are enrolled. An
     * unset setting defaults to NotSupported. A missing keyguard service does not block the check.
     */
    @SuppressLint("NewApi")
    public final boolean isFingerprintAvailable() {
        try {

            int fingerprintPercent = PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.getValue(), "fingerprintpref");
            if (fingerprintPercent != FingerprintStatus.Valid.getValue())
                return false;
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager == null) {
                return false;
            } else if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                return false;
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                return false;
            }
        } catch (Exception ex) {
            // On any failure UserCancelled is stored, so later calls return false at the first
            // check without touching the services.
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
            return false;
        }
        return true;
    }

    /**
     * Receives the forgot-PIN reply started in onClick. An SMS verification reply opens OTP
     * verification with its two ids, and other response types are ignored.
     */
    @Override
    public final void onAddressSaved(@NonNull ApiResponse output) {
        if (output instanceof ReturnRequestSMSVerification) {
            ReturnRequestSMSVerification info = ((ReturnRequestSMSVerification) output);
            Navigator.openOtpVerification(PinRequestType.ForgetPinRequest.getValue(), activity, info.VerificationRequestId, info.VerificationIntId);
        }
    }

    @Override
    public final void onAddressUpdated(@NonNull ApiResponse apiResponse) {
        // Only InvalidPin is handled. AppUtils gives the remaining attempts, and "0" opens the
        // block screen. Any other count, such as 2, shows "2 Attempts remaining ". The PIN is
        // cleared in both cases.
        if (apiResponse.returncode == ApiResultCode.InvalidPin.value) {
            String attemptCountStr = String.valueOf(AppUtils.getPasswordAttemptCount());
            if (attemptCountStr.equals("0")) {
                startActivity(new Intent(activity, AccountBlockActivity.class));
                getActivity().finish();
            } else {
                attemptsView.setText(String.format("%s Attempts remaining ", attemptCountStr));
                Utils.showErrorSnackbar(activity, "Please enter correct pin.");
            }
            clearPin();
            clearPinDots();
        }
    }

    /**
     * Receives the SMS code from the OTP dialog and sends the same transaction again, with the
     * code and verification id in place of the PIN and the empty id. Nothing is sent without a
     * bundle or a parcelled transaction.
     */
    @Override
    public final void onPasswordSubmitted(Bundle resultBundle) {
        if (resultBundle != null) {
            if (otpDialog != null && otpDialog.isVisible()) {
                otpDialog.dismissAllowingStateLoss();
            }
            this.transactionInfo = resultBundle.getParcelable("transactionInfo");
            String verificationId = resultBundle.getString("verificationGUID");
            String smsCode = resultBundle.getString("Code");
            if (transactionInfo != null)
                ApiManager2.INSTANCE.sendTransaction(listener.compositeDisposable, transactionInfo, smsCode, verificationId, defaultTdsFlag, tdsSelfWallet, this, listener);
        }
    }

    /**
     * Ends the screen the same way as a success for the current mode, with output as the message.
     */
    @Override
    public final void showErrorMessage(String output) {
        onOperationSuccess(output);
    }

    /**
     * The PIN and dots are cleared first, so the next tap starts a new PIN. Both branches show
     * output in the same error snackbar.
     */
    @Override
    public final void onError(String output) {
        clearPinDots();
        clearPin();
        if (fromScreen == ActionType.DeactivateAccount.getValue() || fromScreen == ActionType.PersonalDetails.getValue()
                || fromScreen == ActionType.IdDetails.getValue() || fromScreen == ActionType.ExportData.getValue()) {
            Utils.showErrorSnackbar(getActivity(), output);
        } else {
            Utils.showErrorSnackbar(getActivity(), output);
        }
    }

    /**
     * AskOTP opens the OTP dialog, and InvalidPin is handled as in onAddressUpdated. Other codes are
     * ignored.
     */
    public final void handleAskOtpResponse(@NonNull NewApiServerResponse<?> apiResponse) {
        // The reply's data must be a TransactionDetail, which carries the verification id for the
        // OTP step.
        if (apiResponse.statusCode == ApiResultCode.AskOTP.value && getActivity() != null) {
            TransactionDetail response1 = (TransactionDetail) apiResponse.data;
            clearPinDots();
            clearPin();

            TransactionDetail transactionDetail = this.transactionInfo;
            String verificationGUID = response1.getVerifcationRequestId();


            String msg = apiResponse.statusDescription;

            // These keys are the ones onPasswordSubmitted reads back. The transaction built in
            // submitPin travels with the dialog so it can be sent again with the code.
            Bundle bundle = new Bundle();
            bundle.putParcelable("transactionInfo", transactionDetail);
            bundle.putString("verificationGUID", verificationGUID);
            bundle.putString("message", msg);
            bundle.putString("title", getString(2131953822));

            PasswordFragment fragment = new PasswordFragment();
            fragment.setArguments(bundle);
            otpDialog = fragment;
            otpDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 2132017725);
            otpDialog.setTargetFragment(this, 215);
            if (getFragmentManager() != null) {
                otpDialog.show(getFragmentManager(), "fragment_otp");
            }
        } else if (apiResponse.statusCode == ApiResultCode.InvalidPin.value) {
            // Uses the same remaining-attempts handling as onAddressUpdated.
            String attemptCountStr = String.valueOf(AppUtils.getPasswordAttemptCount());
            if (attemptCountStr.equals("0")) {
                startActivity(new Intent(activity, AccountBlockActivity.class));
                getActivity().finish();
            } else {
                attemptsView.setText(String.format("%s Attempts remaining ", attemptCountStr));
                Utils.showErrorSnackbar(activity, "Please enter correct pin.");
            }
            clearPin();
            clearPinDots();
        }
    }

    /**
     * A status code equal to the forgot-PIN request value opens OTP verification. Otherwise a
     * TransactionDetail reply with a positive payment type refreshes the balance for the coin
     * symbol and fiat currency code, joined by a comma. For the Transaction category it also
     * leaves the PIN screen in whichever host shows it.
     */
    public final void handleForgetPinResponse(@NonNull NewApiServerResponse<?> apiResponse) {
        if (apiResponse.statusCode == PinRequestType.ForgetPinRequest.getValue()) {
            ReturnRequestSMSVerification info = ((ReturnRequestSMSVerification) apiResponse.data);
            Navigator.openOtpVerification(PinRequestType.ForgetPinRequest.getValue(), activity, info.VerificationRequestId, info.VerificationIntId);
        } else {
            int operationType = 0;
            if (apiResponse.data instanceof TransactionDetail) {
                TransactionDetail transaction = (TransactionDetail) apiResponse.data;
                operationType = transaction.getPaymentType();
            }
            if (operationType > 0) {
                if (getActivity() != null && isAdded()) {
                    ApiManager2.INSTANCE.getBalance(((BaseActivity) getActivity()).compositeDisposable, getActivity(), CoinManager.getInstance().getSelectedCoin().getCurrencySymbol() + "," + CountryManager.getInstance().getConfigHolder().getCurrencyCode(), false);
                }
                if (operationType == TransactionCategory.Transaction.getValue()) {
                    if (getActivity() instanceof DetailHistoryActivity) {
                        FragmentManager fm = ((DetailHistoryActivity) getActivity()).getSupportFragmentManager();
                        fm.popBackStack();
                    } else if (getActivity() instanceof SendReceiveAddressActivity) {
                        // Clears the shared notes, because readExtras copies NoteStore.notes into
                        // the next transaction's notes.
                        NoteStore.notes = "";
                        getActivity().onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * The home button goes back, and the item is still passed to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            requireActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds all fields in the fragment's own inflated view. This must run before readExtras,
     * clearPin or any keypad tap, all of which use these fields. A failure is logged and leaves
     * the remaining fields null.
     */
    public final void initView(@NonNull View view) {
        try {
            termsView = view.findViewById(R.id.tv_terms);
            attemptsView = view.findViewById(R.id.tv_attempts);
            infoLayout = view.findViewById(R.id.lyt_info);
            userLogo = view.findViewById(R.id.userLogo);
            recipientView = view.findViewById(R.id.lbl_recepient);
            bitcoinValueView = view.findViewById(R.id.tv_bitcoinValue);
            titleView = view.findViewById(R.id.tv_title);
            deleteButton = view.findViewById(R.id.deleteButton);
            submitButton = view.findViewById(R.id.submitButton);
            TextView gstLabelView = view.findViewById(R.id.tv_gstlabel);
            gstView = view.findViewById(R.id.tv_gstvalue);
            TextView tdsLabelView = view.findViewById(R.id.tv_tdslabel);
            tdsView = view.findViewById(R.id.tv_tdsvalue);
            feesView = view.findViewById(R.id.lbl_fees);
            totalAmountView = view.findViewById(R.id.amountTotal);
            gstLayout = view.findViewById(R.id.lyt_gst);
            tdsLayout = view.findViewById(R.id.lyt_tds);
            p1 = view.findViewById(R.id.p1);
            p2 = view.findViewById(R.id.p2);
            p3 = view.findViewById(R.id.p3);
            p4 = view.findViewById(R.id.p4);
            keyp1 = view.findViewById(R.id.keyp1);
            keyp2 = view.findViewById(R.id.keyp2);
            keyp3 = view.findViewById(R.id.keyp3);
            keyp4 = view.findViewById(R.id.keyp4);
            keyp5 = view.findViewById(R.id.keyp5);
            keyp6 = view.findViewById(R.id.keyp6);
            keyp7 = view.findViewById(R.id.keyp7);
            keyp8 = view.findViewById(R.id.keyp8);
            keyp9 = view.findViewById(R.id.keyp9);
            keyp0 = view.findViewById(R.id.keyp0);
        } catch (Exception e) {
            Logger2.logException(e, "f", "initView");
        }
    }

    /**
     * Attaches the presenter again on each resume. It shows the up arrow on every host except
     * CoinDetailActivity, and a host without a support action bar ends in the logged exception.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            presenter.attachView(this);
            if (!(getActivity() instanceof CoinDetailActivity)) {
                ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            Logger2.logException(e, "f", "PasswordActivity Fragment onResume");
        }
    }

    /**
     * clearPin runs first, so the PIN starts empty. fromScreen keeps its last value if the
     * argument is missing. Amounts are shown as the value, a space and the selected coin symbol.
     * Any exception is logged, so the fields after the failing step stay unset.
     */
    public final void readExtras(@NonNull Bundle extras) {
        try {
            clearPin();
            if (extras.containsKey("fromScreen")) {
                fromScreen = extras.getInt("fromScreen");
            }
            // Visible by default. The service and right modes near the end hide it again.
            infoLayout.setVisibility(View.VISIBLE);
            if (extras.containsKey("ContactNumber"))
                contactNumber = extras.getString("ContactNumber");

            if (extras.containsKey("ContactName"))
                contactName = extras.getString("ContactName");

            if (extras.containsKey("BitcoinValue"))
                bitcoinValue = extras.getString("BitcoinValue");

            if (extras.containsKey("selectedRight"))
                selectedRightId = extras.getInt("selectedRight");

            notes = NoteStore.notes;
            if (extras.containsKey("intentFees"))
                feesView.setText(String.format("%s %s", extras.getString("intentFees"), CoinManager.getInstance().getSelectedCoinSymbol()));

            if (extras.containsKey("intentTDSSelfWallet"))
                tdsSelfWallet = extras.getBoolean("intentTDSSelfWallet");

            if (extras.containsKey("intentGST")) {
                String gstString = extras.getString("intentGST");
                gstLayout.setVisibility(View.VISIBLE);
                gstView.setText(String.format("%s %s", gstString, CoinManager.getInstance().getSelectedCoinSymbol()));
            } else {
                gstLayout.setVisibility(View.GONE);
            }
            // The TDS row shows only when the percent is above 0 and an amount is given. If
            // intentTDSPercent is missing, the row keeps its layout visibility.
            if (extras.containsKey("intentTDSPercent")) {
                Double tds = extras.getDouble("intentTDSPercent");
                if (tds.compareTo(0d) > 0) {
                    if (extras.containsKey("intentTDS")) {
                        String tdsString = extras.getString("intentTDS");
                        tdsLayout.setVisibility(View.VISIBLE);
                        tdsView.setText(String.format("%s %s", tdsString, CoinManager.getInstance().getSelectedCoinSymbol()));

                    } else {
                        tdsLayout.setVisibility(View.GONE);
                    }
                } else {
                    tdsLayout.setVisibility(View.GONE);
                }
            }
            if (extras.containsKey("intentTDSInSatoshi")) {
                long tdsInSatoshi = extras.getLong("intentTDSInSatoshi");
            }
            if (extras.containsKey("intentTotalAmountToSend")) {
                totalAmountView.setText(String.format("%s %s", extras.getString("intentTotalAmountToSend"), CoinManager.getInstance().getSelectedCoinSymbol()));

            }
            // The amount line is set only for a non-empty value, so the address modes, which have
            // no amount, hide it below.
            if (!StringUtils.isNullOrEmpty(bitcoinValue)) {
                bitcoinValueView.setText(String.format("%s %s", bitcoinValue, CoinManager.getInstance().getSelectedCoinSymbol()));

            }
            recipientView.setText(contactNumber);

            Glide.with(activity).load(CoinManager.getInstance().getSelectedCoin().getIconV3Blue())
                    .into(userLogo);

            // Each address mode reads the GUID (default empty) that submitPin sends, hides the
            // amount, and sets the same title resource. Unarchive leaves the GST and TDS rows as
            // set above.
            if (fromScreen == ActionType.AddWhiteListAddress.getValue()) {
                guid = extras.getString("GUID", "");
                bitcoinValueView.setVisibility(View.GONE);
                gstLayout.setVisibility(View.GONE);
                tdsLayout.setVisibility(View.GONE);
                titleView.setText(2131952230);
            } else if (fromScreen == ActionType.RemoveWhiteListAddress.getValue()) {
                guid = extras.getString("GUID", "");
                bitcoinValueView.setVisibility(View.GONE);
                gstLayout.setVisibility(View.GONE);
                tdsLayout.setVisibility(View.GONE);
                titleView.setText(2131952230);
            } else if (fromScreen == ActionType.ArchiveSendAddress.getValue()) {
                guid = extras.getString("GUID", "");
                bitcoinValueView.setVisibility(View.GONE);
                gstLayout.setVisibility(View.GONE);
                tdsLayout.setVisibility(View.GONE);
                titleView.setText(2131952230);
            } else if (fromScreen == ActionType.UnarchiveAddress.getValue()) {
                guid = extras.getString("GUID", "");
                bitcoinValueView.setVisibility(View.GONE);
                titleView.setText(2131952230);
            } else if (fromScreen == ActionType.ExportData.getValue() || fromScreen == ActionType.IdDetails.getValue()
                    || fromScreen == ActionType.PersonalDetails.getValue() || fromScreen == ActionType.KnowYourRight.getValue()) {
                infoLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            } else if (fromScreen == ActionType.DeactivateAccount.getValue()) {
                infoLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                selectedReason = extras.getString("selectedReason");
            }
        } catch (Exception e) {
            Logger2.logException(e, "f", "setExtraValue");
        }
    }
}
