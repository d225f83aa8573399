/*
 * Fragment that edits the user's profile: first and last name, email and avatar picture, plus a
 * first-time mode that shows and validates only the email. onViewCreated reads stored values and
 * calls setupContent to fill the views; onResume attaches the presenter and subscribes to
 * EventBus, and onPause undoes both. The save button validates input, then calls the presenter's
 * saveProfile or uploads the picture; onSetProfileResult stores the returned name and chains an
 * upload when pictureChanged is set, and upload progress arrives through onEvent. The change flags
 * and initialEmail carry state between these steps, and onAccountDetailsLoaded closes the host
 * activity after a refetch.
 */
package app.profile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.SearchFormBaseBinding;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GoogleAuthCredential;
import com.twitter.sdk.android.core.TwitterAuthToken;
import handlers.AuthHandler;
import twitterlogin.TwitterLoginClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.base.ListenerFragment;

import config.ConfigHolder;

import app.ui.dialog2.ConfirmDialog2;
import app.ui.dialog2.StatusDialog;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.TwitterLoginCallback;
import ralrevik.application.data.managers.TwitterSignIn;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.FireBaseFileStatus;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.models.getaccountdetails.EmailVerification;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.UploadType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetProfile;
import ralrevik.application.data.remote.apimanager.responses.ReturnUploadProfilePic;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.utils.Utils;

import account.AccountDetailsTask;

import app.prefs.PreferenceStore;

import app.ui.actions.DebugFlags;
import com.bumptech.glide.Glide;

import app.ui.adapter.DomainAutoCompleteAdapter;

import app.ui.webview.FreshdeskPermissionListener;

import app.firebase.TaskCompleteListener;

import text.StringUtils;

import app.logging.ColorMath;

import account.data.JsonParser;

import logging.ErrorReporter;

import storage.StoragePaths;

import app.auth.CodingUtils;

import media.picker.ImagePicker;

import permission.PermissionGrantHandler;

import callbacks.Callback;

import tasks.CancelFutureTask;

import app.dispatch3.ScrollChangeHandler;

import app.orders.ui.OrdersCallbackAdapter;

/**
 * The onSetProfileResult, onUploadProfilePicResult and onAccountDetailsLoaded overrides continue
 * the save flow that the save button in onClick starts.
 */
public class ProfileFragment extends ListenerFragment implements View.OnClickListener, CampaignManager,
        Callback, TwitterSignIn.SignInListener {
    public static final int PLACEHOLDER_INT = 0;
    /**
     * Full name in "first last" form, read from prefUserName in onViewCreated; setupContent splits
     * it at the first space, saveProfile rebuilds it from the two name fields, and
     * onSetProfileResult replaces it with the name the server returns.
     */
    public String userName = "";
    public boolean nameChanged = false;
    /**
     * Set when the email field text differs from initialEmail; after a save or upload it selects
     * the verify-email message over the plain saved message, and it also feeds the save button's
     * decision.
     */
    public boolean emailChanged = false;
    /**
     * Set by the image-pick callbacks once a new picture is shown and cleared when an upload
     * result arrives; it decides whether saving uploads the picture, either directly or after the
     * profile save.
     */
    public boolean pictureChanged = false;
    /**
     * Read from the isEmailFirstTimeOpen argument; when true the avatar, badge and name fields are
     * hidden and saving validates and sends only the email.
     */
    public boolean firstTimeOpen = false;
    /**
     * Makes the next onAccountDetailsLoaded call clear it instead of finishing the activity;
     * setupContent sets it together with starting an account-details refetch.
     */
    public boolean emailVerificationPending = false;
    /**
     * Baseline for emailChanged, written only by setEmailText; it stays empty when no stored
     * verification data supplies an email.
     */
    public String initialEmail = "";
    /**
     * Photo to upload: onViewCreated points it at temp_photo.jpg in the image directory, the pick
     * callbacks replace it with the picked file, and uploadProfilePic reads it.
     */
    public File tempPhotoFile;
    /**
     * Device account names must match this pattern to be filled in as the email; validateEmail
     * checks input with a separate regex instead.
     */
    public Pattern emailPattern;
    public CurrencySheetRestart<ProfileFragment> presenter;
    public SearchFormBaseBinding binding;
    /**
     * Holds the Google and Twitter sign-in state: setupContent creates it once and gives it a
     * fresh AuthHandler, onClick starts sign-ins through it, and onActivityResult feeds the
     * results back to it.
     */
    public TwitterSignIn signInHelper;
    public PermissionGrantHandler permissionHandler;
    /**
     * Created on the first showImagePicker call; while non-null it is handed every activity result
     * this fragment receives.
     */
    public ImagePicker imagePicker;
    /**
     * Created once by uploadProfilePic and reused for later uploads; onEvent animates its progress
     * and dismisses it.
     */
    public ProgressDialog progressDialog;
    public Account[] accounts;
    /**
     * Holds the "empty" marker until pickAccountEmail copies a matching account name; saveProfile
     * compares the saved email against it to send the contact-permission analytics event.
     */
    public String accountEmail = "empty";


    /**
     * Clears pictureChanged whatever the return code, so after a failed upload the picture is not
     * sent again until a new pick sets the flag. On success it shows the verify-email message with
     * the trimmed email when emailChanged is set, or the saved message otherwise, then refetches
     * account details, whose load normally finishes the activity.
     */
    @Override
    public final void onUploadProfilePicResult(ReturnUploadProfilePic returnUploadProfilePic) {
        pictureChanged = false;
        if (returnUploadProfilePic.returncode == ApiResultCode.Success.getValue()) {

            if (emailChanged) {
                Utils.showDefaultSnackbar(getString(R.string.email_verify_message, binding.searchInput.getText().toString().trim()), true, getActivity());
            } else {
                Utils.showDefaultSnackbar(getString(R.string.profile_saved_successfully), true, getActivity());
            }
            new AccountDetailsTask(getActivity(), this, 1).execute();
        }
    }

    /**
     * Callable from any upload event: it does nothing when no dialog exists, when the dialog is
     * already hidden, or when the fragment is no longer added.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && isAdded())
            progressDialog.dismiss();
    }

    /**
     * Three cases for the stored URL: empty leaves the avatar as it is, the default-image URL sets
     * the bundled default drawable without a network load, and any other URL loads through Glide
     * with that drawable as placeholder.
     */
    public final void loadProfilePic() {
        String avatarUrl = PreferenceStore.getStringWithDefault("prefDownloadProfilePicUrl", "");

        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.equals("http://profile-images.example/images/default_0.png")) {
            Glide.with(this).load(avatarUrl)
                    .placeholder(R.drawable.ic_account_default).into(binding.avatarView);
        } else {
            if (avatarUrl.equals("http://profile-images.example/images/default_0.png")) {
                binding.avatarView.setImageResource(R.drawable.ic_account_default);
            }
        }
    }

    public final void pickAccountEmail() {

        try {
            // Reads the device's Google-type accounts; a SecurityException is swallowed, and the
            // loop then works on whatever the accounts field already held.
            AccountManager am = AccountManager.get(getActivity());
            accounts = am.getAccountsByType("com.google");
        } catch (SecurityException exp) {
        }

        // Only the first account name matching emailPattern is used: it fills the email field, the
        // cursor moves to its end, and it becomes accountEmail; later accounts are skipped.
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                binding.searchInput.setText(account.name);

                if (!TextUtils.isEmpty(account.name)) {

                    accountEmail = account.name;
                }

                binding.searchInput.setSelection(binding.searchInput.getText().length());
                break;
            }
        }

    }


    public final boolean validateEmail() {
        // emailChanged is updated before any check, so it reflects the field even when validation
        // fails and returns false.
        emailChanged = !binding.searchInput.getText().toString().equals(initialEmail);

        if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
            Utils.showErrorSnackbar(getContext(), getString(R.string.email_empty_error));
            return false;
        } else {
            String emailString = binding.searchInput.getText().toString();
            Matcher matcher = Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(emailString);
            if (!matcher.matches()) {
                Utils.showErrorSnackbar(getContext(), getString(R.string.email_invalid_error));
                return false;
            }
        }
        return true;
    }

    public final void setupContent() {
        // The phone line is set only when both the stored number and the country code are
        // non-empty; the joined string is formatted for the device locale's country.
        String phoneNumber = PreferenceStore.getString("prefUserNumber");
        String contryCode = PreferenceStore.getString("prefCountryCode");
        if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(contryCode)) {
            String fullNumber = ColorMath.concatPair(contryCode, phoneNumber);
            String formattedPhoneNumber = PhoneNumberUtils.formatNumber(fullNumber, Locale.getDefault().getCountry());
            binding.subtitleText.setText(formattedPhoneNumber);
        }

        // Currency comes from the country config details when both the holder and its details
        // exist; otherwise the title shows only the language.
        ConfigHolder accountInfoData = CountryManager.getInstance().getConfigHolder();
        if (accountInfoData != null && CountryManager.getInstance().getConfigHolder().getDetails() != null) {
            String currency = "Currency: " + CountryManager.getInstance().getConfigHolder().getDetails().getCurrency();
            this.binding.titleText.setText(String.format("%s | Language: English", currency));
        } else {
            this.binding.titleText.setText("Language: English");
        }

        loadProfilePic();

        Bundle args = getArguments();
        // With no arguments the flag keeps its current value, and a bundle without the key reads
        // as false.
        if (args != null) {
            firstTimeOpen = args.getBoolean("isEmailFirstTimeOpen", false);
        }

        // The helper survives repeated setupContent calls, but its AuthHandler below is rebuilt on
        // every call from the helper's own activity.
        if (signInHelper == null)
            signInHelper = new TwitterSignIn(getActivity(), this);

        // Build the Google sign-in options from the defaults and request an id token
        TwitterSignIn helper = signInHelper;
        Activity helperActivity = helper.activity;
        String serverClientId = helperActivity.getString(R.string.default_web_client_id);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId).requestEmail().build();
        helper.authHandler = new AuthHandler(helperActivity, options);

        // In first-time mode without GET_ACCOUNTS permission, a StatusDialog with code 104 and a
        // CancelFutureTask is shown instead of reading accounts; with the permission the email is
        // prefilled from the device accounts.
        if (firstTimeOpen) {
            if (requireActivity().checkSelfPermission(Manifest.permission.GET_ACCOUNTS)
                    != PackageManager.PERMISSION_GRANTED) {
                StatusDialog permissionErrorCode = new StatusDialog(getActivity(), new CancelFutureTask(this, 22), new int[]{104});
                permissionErrorCode.show();

            } else {
                pickAccountEmail();
            }
        }

        String[] domains = getResources().getStringArray(R.array.email_domains);
        // Arrays.asList returns a fixed-size list, so the domains are copied into a
        // CopyOnWriteArrayList before a non-release build appends one extra test domain; adding to
        // the asList view would throw UnsupportedOperationException.
        CopyOnWriteArrayList<String> tempArraylist = new CopyOnWriteArrayList<>(Arrays.asList(domains));

        if (!DebugFlags.isRelease) {
            tempArraylist.add("@mailinator.com");
        }

        DomainAutoCompleteAdapter adapter = new DomainAutoCompleteAdapter(getActivity(), binding.searchInput, tempArraylist, new FreshdeskPermissionListener(this));
        binding.searchInput.setAdapter(adapter);

        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.avatarView.setEnabled(true);
        binding.amountEdit.setMaxLines(1);
        binding.noteEdit.setMaxLines(1);

        // Full profile mode shows every field, restores the email from stored verification data
        // and splits userName into the two name fields.
        if (!firstTimeOpen) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.badgeFrame.setVisibility(View.VISIBLE);
            binding.amountEdit.setVisibility(View.VISIBLE);
            binding.noteEdit.setVisibility(View.VISIBLE);


            String emailDetails = PreferenceStore.getString("PREF_EMAIL_VERIFICATION");
            if (!TextUtils.isEmpty(emailDetails) || emailDetails != null) {
                // When the stored JSON parses, the pending flag is set and account details are
                // refetched, so that refetch's load does not close the screen. In both
                // verification states a non-empty pending address is shown in preference to the
                // current address, and an unverified account with neither address shows an empty
                // field.
                EmailVerification emailVerification = JsonParser.fromJson(emailDetails, EmailVerification.class);
                if (emailVerification != null) {
                    emailVerificationPending = true;
                    new AccountDetailsTask(getActivity(), this, 1).execute();

                    if (emailVerification.isEmailVerificationStatus()) {

                        if (TextUtils.isEmpty(emailVerification.getPendingEmailAddress())) {
                            setEmailText(emailVerification.getEmailAddress());
                        } else {
                            setEmailText(emailVerification.getPendingEmailAddress());
                        }
                    } else {

                        if (TextUtils.isEmpty(emailVerification.getPendingEmailAddress())) {

                            if (TextUtils.isEmpty(emailVerification.getEmailAddress())) {
                                setEmailText("");
                            } else {
                                setEmailText(emailVerification.getEmailAddress());
                            }
                        } else {
                            setEmailText(emailVerification.getPendingEmailAddress());
                        }
                    }


                }
            }



            if (!TextUtils.isEmpty(userName)) {
                if (userName.contains(" ")) {
                    // Splits at the first space only: "Ana Maria Lopez" gives first "Ana" and last
                    // "Maria Lopez"; a name without a space goes wholly into the first-name field,
                    // leaving the last name blank.
                    String[] name = userName.split(" ", 2);
                    String firstname = name[0];
                    String lastname = name[1];
                    binding.amountEdit.setText(firstname);
                    binding.noteEdit.setText(lastname);
                } else {
                    binding.amountEdit.setText(userName);
                }

            }


        } else {
            // First-time mode keeps the phone and title lines but hides the avatar, badge and both
            // name fields, leaving only the email input to edit.
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.avatarView.setVisibility(View.GONE);
            binding.badgeFrame.setVisibility(View.GONE);
            binding.amountEdit.setVisibility(View.GONE);
            binding.noteEdit.setVisibility(View.GONE);
        }
    }

    public final void showImagePicker() {
        // Initialize the ImagePicker if not already
        if (imagePicker == null) {
            ImagePicker.MediaType mediaType = ImagePicker.MediaType.IMAGE;
            imagePicker = new ImagePicker(this);
        }

        ConfirmDialog2 imagePickerDialog = new ConfirmDialog2(getActivity(), new ImageSourceListener(this));
        imagePickerDialog.setCancelable(true);
        imagePickerDialog.show();
    }


    @Override
    public final void onSetProfileResult(ReturnSetProfile returnSetProfile) {
        // A null or failed response is ignored. On success the returned name goes to prefs and
        // userName. Then either the pending picture is uploaded, with onUploadProfilePicResult
        // giving the message and refetch, or the returned picture URL (empty when absent) is
        // stored and shown before the message and a refetch with argument 0.
        if (returnSetProfile != null && returnSetProfile.returncode == ApiResultCode.Success.getValue()) {

            PreferenceStore.putString("prefUserName", returnSetProfile.Name);
            userName = returnSetProfile.Name;

            if (pictureChanged) {
                uploadProfilePic();
            } else {
                PreferenceStore.putString("prefDownloadProfilePicUrl", TextUtils.isEmpty(returnSetProfile.profilePicUrl) ? "" : returnSetProfile.profilePicUrl);
                loadProfilePic();

                if (emailChanged) {
                    Utils.showDefaultSnackbar(getString(R.string.email_verify_message, binding.searchInput.getText().toString().trim()), true, getActivity());
                } else {
                    Utils.showDefaultSnackbar(getString(R.string.profile_saved_successfully), true, getActivity());
                }
                new AccountDetailsTask(getActivity(), this, 0).execute();
            }

        }
    }

    public final void setEmailText(String email) {

        // Sets initialEmail first, making the shown address the baseline for emailChanged; the
        // cursor then goes to the end, and any suggestion list the new text opened is closed.
        initialEmail = email;
        binding.searchInput.setText(email);
        binding.searchInput.setSelection(email.length());
        binding.searchInput.dismissDropDown();
    }


    public final void saveProfile() {


        ErrorReporter.flush();

        // Outside first-time mode userName is rebuilt as trimmed first name, one space, trimmed
        // last name; for example " Ana " and "Lopez" give "Ana Lopez". In first-time mode the
        // stored name is sent unchanged.
        if (!firstTimeOpen)
            userName = binding.amountEdit.getText().toString().trim() + " " + binding.noteEdit.getText().toString().trim();

        // The analytics event fires only when the trimmed email equals the account name that
        // pickAccountEmail filled in; while accountEmail holds its marker, that would need the
        // field to read the same text.
        if (accountEmail.equals(binding.searchInput.getText().toString().trim())) {

            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "contact-permission-used"));

        }
        presenter.saveProfile(userName, binding.searchInput.getText().toString().trim(), null, true, firstTimeOpen);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 is the Google sign-in that onClick starts. A failed result shows an error
        // snackbar; a successful one turns the account's ID token into a Firebase credential for
        // the helper's sign-in, whose completion goes to TaskCompleteListener.
        if (requestCode == 1001) {
            TwitterSignIn helper = signInHelper;
            Task<GoogleSignInAccount> completedTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            GoogleSignInAccount result;
            try {
                result = completedTask.getResult(ApiException.class);
            } catch (ApiException e) {
                new Error(e.getMessage());
                Utils.showErrorSnackbar(((ProfileFragment) helper.listener).getActivity(), "Google sign in failed");
                result = null;
            }
            if (result != null) {
                GoogleAuthCredential credential = new GoogleAuthCredential(result.getIdToken(), null);
                Task signInTask = helper.firebaseAuth.signInWithCredential(credential);
                signInTask.addOnCompleteListener(helper.activity, new TaskCompleteListener(helper, 1));
            }
        } else {
            // Other request codes go to the Twitter client only when the Twitter button has
            // already created one on the helper.
            TwitterSignIn helper = signInHelper;
            if (helper != null) {
                TwitterLoginClient authClient = helper.twitterCore;
                if (authClient != null) {
                    authClient.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        // Every result, including code 1001 and Twitter codes, is also passed to the image picker
        // once it exists, so the picker sees every request code.
        if (imagePicker != null)
            imagePicker.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // The client's sign-in intent is started from the helper activity, so the result
            // reaches this fragment only if that activity passes it on.
            case R.id.sign_in_button: {
                TwitterSignIn helper = signInHelper;
                AuthHandler client = helper.authHandler;
                if (client != null) {
                    Intent intent = client.getSignInIntent();
                    helper.activity.startActivityForResult(intent, 1001);
                }
                break;
            }
            case R.id.avatar_view:
                // On Android 10 and later only the camera permission is checked, and a denial
                // shows dialog code 102; earlier versions also need write-external-storage and
                // show codes 102 and 103. Each dialog gets its own handler object.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        StatusDialog permissionErrorCode = new StatusDialog(getActivity(), new ScrollChangeHandler(this, 28), new int[]{102});
                        permissionErrorCode.show();


                    } else {
                        showImagePicker();
                    }

                } else {
                    if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showImagePicker();
                    } else {

                        StatusDialog permissionErrorCode = new StatusDialog(getActivity(), new OrdersCallbackAdapter(this), new int[]{102, 103});
                        permissionErrorCode.show();

                    }
                }
                break;
            case R.id.twitter_login_button: {
                TwitterSignIn helper = signInHelper;
                // A new client is created on each tap and stored on the helper, so
                // onActivityResult can forward the Twitter result to it.
                TwitterLoginClient authClient = new TwitterLoginClient();
                helper.twitterCore = authClient;
                authClient.authorize(helper.activity, new TwitterLoginCallback(helper));
                break;
            }
            case R.id.btn_save:
                CodingUtils.hideKeyboard(requireActivity());


                // First-time mode checks only the email before saving; the change flags and the
                // no-changes check below are skipped.
                if (firstTimeOpen) {
                    if (validateEmail())
                        saveProfile();
                } else {
                    boolean inputValid;
                    // Both change flags are computed before any validation, from the concatenated
                    // name fields and the raw email text.
                    nameChanged = !(String.valueOf(binding.amountEdit.getText().toString().trim() + binding.noteEdit.getText().toString().trim()).equals(userName));
                    emailChanged = !binding.searchInput.getText().toString().equals(initialEmail);

                    String error = null;
                    // Checks run in order and stop at the first failure: first name non-blank,
                    // first-name pattern and length, last name non-blank, last-name rules, then
                    // the email.
                    if (StringUtils.isEmpty(binding.amountEdit.getText().toString().trim())) {
                        error = getString(R.string.first_name_empty_error);
                        Utils.showErrorSnackbar(getContext(), error);
                        inputValid = false;
                    } else {
                        String stringFirstName = binding.amountEdit.getText().toString();
                        // Letters and spaces with at most one hyphen after at least one character,
                        // and at most 14 characters untrimmed: "Mary-Ann" passes, while "-Ann" and
                        // any 15-character name fail.
                        boolean firstNameValid = Pattern.matches("^[a-z A-Z]+[-]?[a-z A-Z]*$", stringFirstName) && stringFirstName.length() > 0 && stringFirstName.length() <= 14;
                        if (firstNameValid) {
                            if (StringUtils.isEmpty(binding.noteEdit.getText().toString().trim())) {
                                error = getString(R.string.first_name_empty_error);
                                Utils.showErrorSnackbar(getContext(), error);
                                inputValid = false;
                            } else {
                                // The last-name pattern forbids a trailing hyphen, so "Ann-" fails
                                // here though it passes as a first name; length must again be 1 to
                                // 14.
                                String stringFirstName1 = binding.amountEdit.getText().toString();
                                String stringLastName = binding.noteEdit.getText().toString();
                                // Only one of the two names may contain a hyphen
                                boolean firstNameValid1 = !(stringFirstName1.contains("-") && stringLastName.contains("-")) && Pattern.matches("^[a-z A-Z]*[-]?[a-z A-Z]+$", stringLastName);
                                boolean lastNameValid = stringLastName.length() > 0 && stringLastName.length() <= 14;
                                if (firstNameValid1 && lastNameValid) {
                                    inputValid = validateEmail();
                                } else {
                                    error = getString(R.string.last_name_invalid_error);
                                    Utils.showErrorSnackbar(getContext(), error);
                                    inputValid = false;
                                }
                            }
                        } else {
                            error = getString(R.string.first_name_invalid_error);
                            Utils.showErrorSnackbar(getContext(), error);
                            inputValid = false;
                        }
                    }

                    // With valid input, nothing changed shows a no-changes message, and a
                    // picture-only change uploads directly. Any name or email change saves the
                    // profile first, and onSetProfileResult uploads the picture afterwards when
                    // pictureChanged is still set.
                    if (inputValid) {
                        if (!nameChanged && !emailChanged && !pictureChanged) {
                            Utils.showErrorSnackbar(getActivity(), getString(R.string.no_changes_made));
                        } else {
                            if (!pictureChanged) {
                                saveProfile();
                            } else {
                                if (!nameChanged && !emailChanged) {
                                    uploadProfilePic();
                                } else {
                                    saveProfile();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reads views through binding, so they rely on this inflation having
        // already run.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_form_base, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Subscribe
    public void onEvent(@NonNull MessageEvent event) {
        if (event.getType() == ApiEventType.FileStatusUpdate.getValue()) {
            FireBaseFileStatus firebaseUploadEvent = (FireBaseFileStatus) event.getData();
            if (firebaseUploadEvent != null) {
                try {
                    if (firebaseUploadEvent.getType() == UploadType.PROFILEPIC.getValue()) {
                        if (firebaseUploadEvent.isComplete()) {
                            // upload was a success
                            ObjectAnimator animation = ObjectAnimator.ofInt(progressDialog, "progress", 100);
                            animation.start();
                            dismissProgressDialog();
                            String fileUrl = firebaseUploadEvent.getRandomguid() + ".jpg";
                            presenter.onProfilePicUploaded(fileUrl);
                        } else if (firebaseUploadEvent.getProgress() == -1) {
                            dismissProgressDialog();
                            Utils.showErrorSnackbar(getActivity(), getString(R.string.file_upload_failed));
                        } else if (firebaseUploadEvent.getProgress() >= 1 && firebaseUploadEvent.getProgress() < 99) {
                            ObjectAnimator animation = ObjectAnimator.ofInt(progressDialog, "progress", firebaseUploadEvent.getProgress());
                            animation.start();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling a profile-picture update is logged, closes the
                    // dialog and is shown to the user as a failed upload.
                    ErrorReporter.logException(e, "ProfileFragment", "onEvent");
                    dismissProgressDialog();
                    Utils.showErrorSnackbar(getActivity(), getString(R.string.file_upload_failed));
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detaching and unregistering mirror onResume, so upload events posted while paused do not
        // reach this fragment.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to permissionHandler first, when one is set, and then to the base
        // class.
        if (permissionHandler != null)
            permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.attachView(this);
        EventBus.getDefault().register(this); // to get firebase file upload status
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, before onResume attaches it; userName and emailPattern
        // are set before setupContent, because it splits the name and may call pickAccountEmail.
        presenter = new CurrencySheetRestart<>();
        userName = PreferenceStore.getStringWithDefault("prefUserName", "");
        // Default photo target until an image pick replaces it.
        tempPhotoFile = new File(StoragePaths.getImageDir(), "temp_photo.jpg");
        emailPattern = Patterns.EMAIL_ADDRESS;
        setupContent();
        // These four views share onClick, which dispatches on the view id.
        binding.avatarView.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);
        binding.iconLeft.setOnClickListener(this);
        binding.actionIcon.setOnClickListener(this);

    }

    @Override
    public final void onComplete() {

    }

    /**
     * This method shows the progress dialog and uploads the image file.
     */

    public final void uploadProfilePic() {
        // Without a network only a snackbar appears; pictureChanged stays set, so the next save
        // tries the upload again.
        if (ralrevik.application.utils.NetworkUtils.isNetworkAvailable()) {

            String sourceFile;
            // Before Android 10 the temp photo is also copied into the image directory, and on
            // success that directory's path is stored under prefUserLocalImage; copy errors are
            // only logged. Both branches upload tempPhotoFile itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sourceFile = tempPhotoFile.getAbsolutePath();
            } else {
                try {
                    File destination = new File(StoragePaths.getImageDir(), "profie.png");
                    if (StringUtils.copyFile(tempPhotoFile, destination))
                        PreferenceStore.putString("prefUserLocalImage", StoragePaths.getImageDir().getAbsolutePath());
                } catch (IOException e) {
                    ErrorReporter.logException(e, "ProfileFragment", "copyImageToDownloadFolder");
                } catch (Exception e) {
                    ErrorReporter.logException(e, "ProfileFragment", "copyImageToDownloadFolder");
                }
                sourceFile = tempPhotoFile.getAbsolutePath();
            }


            // The dialog is built once and reset to progress 2 on each upload; when the fragment
            // is not added it is not shown, but the upload still starts.
            if (isAdded()) {

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMax(100);
                    progressDialog.setProgress(1);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setTitle(getString(R.string.profile_pic_saving_message));
                }
                progressDialog.setProgress(2);
                progressDialog.show();
            }

            String contentType = "profilepic";
            FireBaseFileStatus firebaseUploadEvent = new FireBaseFileStatus();
            firebaseUploadEvent.setStream(StringUtils.createPart(getContext(), sourceFile, contentType));
            firebaseUploadEvent.setFile(new File(sourceFile));
            // The PROFILEPIC type set here is the one onEvent filters file-status updates by.
            firebaseUploadEvent.setType(UploadType.PROFILEPIC.getValue());
            Utils.uploadFileWithStatus("ProfileFragment", firebaseUploadEvent);

        } else {
            Utils.showErrorSnackbar(getActivity(), "No network connection.");
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onAccountDetailsLoaded(ResponseGetAccountDetail returnAccountDetail, boolean isCache) {
        // The presenter's progress indicator is hidden only for a signed-in user.
        if (Ralrevik.getInstance().component.isSignedIn()) {
            presenter.setProgressVisible(false);
        }

        // Nothing else happens once the host activity is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        // The pending flag absorbs one load, such as the refetch setupContent starts when it sets
        // the flag; any other load sets RESULT_OK and finishes the host activity, which is how a
        // completed save closes the screen.
        if (emailVerificationPending) {
            emailVerificationPending = false;
        } else if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

}
