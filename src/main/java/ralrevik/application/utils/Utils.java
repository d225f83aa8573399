/*
 * Static helpers for the app: staged image upload to Firebase Storage with progress posted on
 * EventBus, snackbar, toast and dialog display, PIN-lock timing built on stamps written by the
 * lifecycle observer, token-expiry and session checks, and reads of JSON and user fields kept in
 * PreferenceStore. Most methods read or write that shared store by fixed key strings, so a key
 * must be spelled the same by its writer and its readers. An upload goes through
 * uploadFileWithStatus, which takes its storage path from getStorageReference and reports each
 * stage through updateFileStatus. It then signs in with a Firebase custom token and hands the rest
 * to the success and failure listeners.
 */
package ralrevik.application.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import callbacks.ActionCallback;

import com.auth0.android.jwt.JWT;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.res.ResourcesCompat;
import logging.Logger;
import app.prefs.PreferenceStore;
import account.AccountDetailsTask;
import text.StringUtils;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.models.FireBaseFileStatus;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.models.User;
import ralrevik.application.data.models.country.CountryKYC;
import ralrevik.application.data.models.firebase.settings.SettingsFirebase;
import ralrevik.application.data.models.firebase.settings.CoinAddressAlert;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.UploadType;
import ralrevik.application.data.remote.apimanager.responses.DocumentDetail;
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail;

public final class Utils {
    public static final int NONE = 0;
    /**
     * Steps the file's progress through 5, 10, 20, 30, 50, 60 and 65 before signing in; -1 marks
     * failure at any stage, and completion is left to the listeners. Each step posts an event, so
     * subscribers see every stage.
     */
    public static void uploadFileWithStatus(String TAG, FireBaseFileStatus fileStatus) {
        int progressUploaded;

        try {
            progressUploaded = 0;
            Gson gson = new Gson();
            // Account details are cached as JSON; an empty string makes Gson return null, which
            // takes the early-failure branch below.
            String json = PreferenceStore.getString("GET_ACCOUNT_DETAILS", "");
            ResponseGetAccountDetail account = gson.fromJson(json, ResponseGetAccountDetail.class);

            //Initial Check
            if (account == null || StringUtils.isEmpty(account.getAccountGuid()) || fileStatus.getStream() == null) {

                // Starts an account-details refresh so that a later attempt may find the account;
                // the current upload still fails with -1.
                AccountDetailsTask accountdetailstask = new AccountDetailsTask(Ralrevik.getInstance(), (FireBaseFileStatus) null, 0);
                accountdetailstask.execute("");

                updateFileStatus(fileStatus, false, -1);
                String reason = "account is null, getAccountGUID is null or filestatus stream is null";
                logUploadError(TAG, "uploading from: " + TAG, "till " + progressUploaded + " is completed", reason);
                return;
            }

            int type = fileStatus.getType();

            //Stage upload
            progressUploaded = 5;
            updateFileStatus(fileStatus, false, progressUploaded);

            // A fresh UUID names the stored object so that repeated uploads do not overwrite each
            // other; it is also kept on the file status.
            String newUuid = UUID.randomUUID().toString();
            fileStatus.setRandomguid(newUuid);

            //Stage Upload
            progressUploaded = 10;
            updateFileStatus(fileStatus, false, progressUploaded);

            //get reference
            StorageReference photoRef = getStorageReference(account, type, newUuid);

            progressUploaded = 20;
            updateFileStatus(fileStatus, false, progressUploaded);

            // Stops only when both the reference and the stream are null; a null reference alone
            // goes on to the sign-in.
            if (photoRef == null && fileStatus.getStream() == null) {
                updateFileStatus(fileStatus, false, -1);
                logUploadError(TAG, "uploading from: " + TAG, "till " + progressUploaded + " is completed", "photo ref is null and filestatus stream is null");
                return;
            }

            progressUploaded = 30;
            updateFileStatus(fileStatus, false, progressUploaded);

            progressUploaded = 50;
            updateFileStatus(fileStatus, false, progressUploaded);

            //Firebase custom token
            String customtoken = null;


            // The token comes from the cached account settings; if they are missing, the token
            // stays null and the refresh below runs.
            if (account.getAccountSettings() != null) {
                customtoken = account.getAccountSettings().getFirebaseAuthenticationTokenVersion3();
            }


            progressUploaded = 60;
            updateFileStatus(fileStatus, false, progressUploaded);

            if (customtoken == null) {

                // Another account-details refresh, which a retry can use to get a token; this
                // attempt is reported as failed.
                AccountDetailsTask accountdetailstask = new AccountDetailsTask(Ralrevik.getInstance(), (FireBaseFileStatus) null, 1);
                accountdetailstask.execute("");

                updateFileStatus(fileStatus, false, -1);

                String reason = "token is null";
                logUploadError(TAG, "uploading from: " + TAG, "till " + progressUploaded + " is completed", reason);

                return;
            }


            progressUploaded = 65;
            updateFileStatus(fileStatus, false, progressUploaded);

            // Sign-in is asynchronous, so this method returns with progress at 65. The success
            // listener gets the storage reference, tag and file status, and the failure listener
            // gets the tag and file status.
            FirebaseAuth.getInstance().signInWithCustomToken(customtoken)
                    .addOnSuccessListener(new UploadSuccessListener(photoRef, TAG, fileStatus))
                    .addOnFailureListener(new UploadFailureListener(TAG, fileStatus));


        } catch (Exception ex) {

            // Any exception marks the file failed; the logged stage is always 65, whatever stage
            // was actually reached.
            updateFileStatus(fileStatus, false, -1);
            String reason = "catch block executed " + ex.getMessage();
            String body = "till " + 65 + " is completed", subject = "uploading from: " + TAG;
            logUploadError(TAG, subject, body, reason);

        }

    }

    /**
     * Empty or null text shows an error snackbar instead of copying; the success snackbar is still
     * shown when the clipboard service is unavailable.
     */
    public static void copyToClipboard(final FragmentActivity context, String copyText, String successMessage) {

        if (!TextUtils.isEmpty(copyText)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copy", copyText);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            showDefaultSnackbar(successMessage, false, context);
        } else {
            showErrorSnackbar(context, "Copy failed.");
        }
    }

    /**
     * Scales by the screen's horizontal physical dpi over 160, not by the density bucket; e.g. an
     * xdpi of 320 and 10 dp give round(2 × 10) = 20 px.
     */
    public static int dpToPixels(DisplayMetrics dm, int dp) {
        return Math.round(dm.xdpi / DisplayMetrics.DENSITY_DEFAULT * (float) dp);
    }

    /**
     * An exception gives an empty string; otherwise the settings value is returned as it is.
     */
    public static String getAndroidId() {
        try {
            return Settings.Secure.getString(Ralrevik.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.logException(e, "Utils", "getAndroidUniqueId");
            return "";
        }
    }

    /**
     * The key of the safe reset-PIN links' secure codes is not part of this source, and none is
     * made: with "" a link's code fails to decrypt (logged) or yields a code the server refuses.
     */
    public static String getEncryptionKey() {
        return "";
    }


    /**
     * Any failure, including a null alert list, which makes addAll throw, is logged and yields an
     * empty list rather than null.
     */
    public static ArrayList<CoinAddressAlert> getCoinAddressAlerts() {
        ArrayList<CoinAddressAlert> alerts = new ArrayList<>();
        try {
            SettingsFirebase s = getFirebaseSettings();
            alerts.addAll(s.getCoinAddressAlert());
        } catch (Exception e) {
            Logger.logException(e, "Utils", "getCoinAddressAlert");
        }
        return alerts;
    }

    /**
     * Appends SDK_INT to an empty string to get its decimal text, e.g. 33 gives "33".
     */
    public static String getOsVersion() {
        int xvalue = Build.VERSION.SDK_INT;
        String sdkVersion = "";
        sdkVersion = xvalue + sdkVersion;
        return sdkVersion;

    }

    /**
     * Builds prefix_masterId_docEnum, e.g. the back of an AddressProof with master id 4 and enum 2
     * gives backAddressProofImage_4_2. The type match ignores case, other types give an empty
     * string and a null type throws.
     */
    @NotNull
    static public String getKycImageName(@NotNull boolean isfront, CountryKYC kyc) {

        if (kyc.getDocumentType().equalsIgnoreCase("IDdocument")) {
            String name;
            if (isfront) {
                name = "frontPhotoIdImage";
            } else {
                name = "backPhotoIdImage";
            }
            return name + "_" + kyc.getDocumentMasterId() + "_" + kyc.getDocEnum();

        }
        if (kyc.getDocumentType().equalsIgnoreCase("AddressProof")) {
            String name;
            if (isfront) {
                name = "frontAddressProofImage";
            } else {
                name = "backAddressProofImage";
            }
            return name + "_" + kyc.getDocumentMasterId() + "_" + kyc.getDocEnum();

        }
        return "";
    }

    /**
     * Same naming as getKycImageName, read from a DocumentDetail through getDocMasterId.
     */
    @NotNull
    static public String getDocumentImageName(@NotNull boolean isfront, DocumentDetail kyc) {

        if (kyc.getDocumentType().equalsIgnoreCase("IDdocument")) {
            String name;
            if (isfront) {
                name = "frontPhotoIdImage";
            } else {
                name = "backPhotoIdImage";
            }
            return name + "_" + kyc.getDocMasterId() + "_" + kyc.getDocEnum();

        }
        if (kyc.getDocumentType().equalsIgnoreCase("AddressProof")) {
            String name;
            if (isfront) {
                name = "frontAddressProofImage";
            } else {
                name = "backAddressProofImage";
            }
            return name + "_" + kyc.getDocMasterId() + "_" + kyc.getDocEnum();

        }
        return "";
    }

    /**
     * Returns default settings when nothing is stored or the text has five characters or fewer, so
     * the four-character "null" is also skipped. Callers therefore get an object for a missing
     * entry, but malformed JSON makes Gson throw.
     */
    public static SettingsFirebase getFirebaseSettings(){
        SettingsFirebase settingsFirebase = new SettingsFirebase();
        String json = PreferenceStore.getString("prefSettingFirebase", null);
        if (json != null && json.length() > 5) {
            settingsFirebase = new Gson().fromJson(json, SettingsFirebase.class);
        }
        return settingsFirebase;
    }

    /**
     * A missing or empty entry makes Gson return null, so callers must handle a null map.
     */
    public static HashMap<String, Boolean> getBooleanPrefsMap(String PrefLoaded){
        String prefJsonFromPrefs = PreferenceStore.getString(PrefLoaded,"");
        Type type = new TypeToken<HashMap<String, Boolean>>() {}.getType();
        HashMap<String, Boolean> prefs = new Gson().fromJson(prefJsonFromPrefs, type);
        return prefs;
    }

    /**
     * Counts the digits after the point once trailing zeros are dropped, e.g. 1.2500 becomes 1.25
     * and gives 2. 100 becomes 1E+2, and its plain form "100" has no point, which gives 0.
     */
    public static int countDecimalPlaces(BigDecimal bd) {
        String s = bd.stripTrailingZeros().toPlainString();
        int i = s.indexOf(".");
        if (i < 0) {
            return 0;
        }
        return s.length() - 1 - i;
    }

    /**
     * Maps an upload type to a .jpg path named by the UUID under the account GUID. Front and back
     * sides share one folder, buy and deposit share paymentreceipt, and the cancelled cheque gets
     * a cancelledCheque_ prefix inside bankdocs. Unknown types give null.
     */
    public static StorageReference getStorageReference(ResponseGetAccountDetail account, int type, String newUuid) {
        StorageReference imageRef;
        if (type == UploadType.Buy.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("paymentreceipt/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.Deposit.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("paymentreceipt/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.KYC.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("kyc/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.PROFILEPIC.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("profilepic/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.Bankdoc.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("bankdocs/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.ChangeBankCancelCheque.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("bankdocs/" + account.getAccountGuid() + "/cancelledCheque_" + newUuid + ".jpg");
        else if (type == UploadType.AadharFront.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("adhaar/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.AadharBack.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("adhaar/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.PhotoIdFront.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("global/iddocument/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.PhotoIdBack.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("global/iddocument/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.AddressProofFront.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("global/addressproof/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else if (type == UploadType.AddressProofBack.getValue())
            imageRef = FirebaseStorage.getInstance().getReference().child("global/addressproof/" + account.getAccountGuid() + "/" + newUuid + ".jpg");
        else
            imageRef = null;
        return imageRef;
    }

    /**
     * Number, country and currency fields default to empty strings, but the E.164 number, name and
     * email default to "-1", so an emptiness check will not see those three as missing.
     */
    public static User getUserFromPrefs(){
        User user = new User();
        String number = PreferenceStore.getString("prefUserNumber", "");
        String countryCode = PreferenceStore.getString("prefCountryCode", "");
        String country = PreferenceStore.getString("prefCountry", "");
        String currency = PreferenceStore.getString("prefCurrency", "");
        String countryThreeLetterCode = PreferenceStore.getString("prefCountryThreeLaterCode", "");
        String e164 = PreferenceStore.getString("prefUserE164Number", "-1");
        String name = PreferenceStore.getString("prefUserName", "-1");
        String email = PreferenceStore.getString("prefEmail", "-1");
        user.setE164Format(e164);
        user.setContryCode(countryCode);
        user.setCountry(country);
        user.setCurrency(currency);
        user.setCountryThreeLetterCode(countryThreeLetterCode);
        user.setMobile(number);
        user.setName(name);
        user.setEmail(email);
        return user;
    }

    // sets the encryption flag, then reads and writes back each sensitive preference
    public static void migrateEncryptedPrefs(){
        try {
            // The flag is set before any value is rewritten, so it stays set even if a later step
            // throws.
            PreferenceStore.putBoolean("isEncrypted", true);
            // Each value is read and written back unchanged through PreferenceStore; an exception
            // stops the sequence partway and is logged, and the later keys are not rewritten.
            PreferenceStore.putString("prefEmail", PreferenceStore.getString("prefEmail"));
            PreferenceStore.putString("prefSessionID", PreferenceStore.getString("prefSessionID"));
            PreferenceStore.putString("prefapisecret", PreferenceStore.getString("prefapisecret"));
            PreferenceStore.putString("prefBankDetails", PreferenceStore.getString("prefBankDetails"));
            PreferenceStore.putString("prefApiKey", PreferenceStore.getString("prefApiKey"));
            PreferenceStore.putString("prefPhoneHase", PreferenceStore.getString("prefPhoneHase"));
            PreferenceStore.putString("prefPhoneHaseNew", PreferenceStore.getString("prefPhoneHaseNew"));
            PreferenceStore.putString("GET_ACCOUNT_DETAILS", PreferenceStore.getString("GET_ACCOUNT_DETAILS"));
            PreferenceStore.putString("prefUserE164Number", PreferenceStore.getString("prefUserE164Number"));
            PreferenceStore.putString("prefUserNumber", PreferenceStore.getString("prefUserNumber"));
            PreferenceStore.putString("prefVerificationCompleteToken", PreferenceStore.getString("prefVerificationCompleteToken"));
            PreferenceStore.putString("prefPinLock", PreferenceStore.getString("prefPinLock"));
            PreferenceStore.putString("prefSettingFirebase", PreferenceStore.getString("prefSettingFirebase"));
        } catch (Exception e) {
            Logger.logException(e,"Utils","handleUpdate");
        }
    }

    // less than 15 minutes left on the access token
    public static boolean isAccessTokenExpiring(){
        // Also true once the token has already expired, since the difference is then negative; 15
        // × 60 × 1000 is 900000 ms. Without session credentials the result is always false.
        return PreferenceStore.getLong("AuthTokenaccessExpire") - System.currentTimeMillis() < (15 * 60 * 1000) && hasSessionCredentials();
    }

    /** Trading follows the selected country's allowTrade flag. */
    public static boolean isTradeAllowed() {
        ralrevik.application.data.managers.CountryManager cm = ralrevik.application.data.managers.CountryManager.getInstance();
        // Each link in the chain is null-checked, so a missing config holder or entry gives false
        // instead of throwing.
        return cm.getConfigHolder() != null && cm.getConfigHolder().getTalleVik() != null && cm.getConfigHolder().getTalleVik().isAllowTrade();
    }

    /** The wallet screens (WalletActivity) replace the old history screens; a feature flag like the other PREF_IS_ ones. */
    public static boolean isNewWalletEnabled() {
        return PreferenceStore.getBoolean("PREF_IS_NEW_WALLET_ENABLED");
    }

    /** Sending needs a verified (KYC) account. */
    public static boolean isTransactionAllowed() {
        return Ralrevik.getInstance().appComponent.isKycVerified();
    }

    /** True when the verification intro cannot be opened from this screen (no activity attached). */
    public static boolean checkForUserDeviceRequirement(Activity activity) {
        // A finishing activity counts as well as a null one.
        return activity == null || activity.isFinishing();
    }

    /**
     * Only the one active network is checked; it counts only when its type is mobile or Wi-Fi, so
     * any other type, or an exception, gives false.
     */
    public static boolean isNetworkAvailable() {
        int[] networkTypes = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) Ralrevik.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int networkType : networkTypes) {
                // The same active-network lookup is repeated on each pass and compared with that
                // pass's type.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.getType() == networkType)
                    return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean hasSessionCredentials() {
        boolean hasCredentials = false;
        try {
            // The session ID, API key and API secret must all be non-empty; an exception from the
            // store is swallowed and counts as having no credentials.
            hasCredentials = !StringUtils.isEmpty(PreferenceStore.getString("prefSessionID")) && !StringUtils.isEmpty(PreferenceStore.getString("prefApiKey")) && !StringUtils.isEmpty(PreferenceStore.getString("prefapisecret"));
        } catch (Exception ignored) {
        }
        return hasCredentials;
    }

    /**
     * Joins the parts with hyphens, e.g. "uploading from: X-till 60 is completed-token is null".
     */
    public static void logUploadError(String tag, String subject, String body, String reason) {
        String message = subject + "-" + body + "-" + reason;
        Logger.log(tag, "uploading image", message);
    }

    public static void savePinLastPaused() {
        // This putLong takes the time first and the key second; isPinLockDue reads this key as the
        // stop time.
        PreferenceStore.putLong(System.currentTimeMillis(), "prefPinLastPaused");
    }

    public static void savePinLastResumed() {
        // isPinLockDue reads this key as the start time; the observer writes it when the app
        // returns to the foreground.
        PreferenceStore.putLong(System.currentTimeMillis(), "prefPinLastResumed");
    }

    /**
     * Turns the JWT expiry into text with Date.toString and parses it back, so that
     * isAccessTokenExpiring can read it as epoch milliseconds; the round trip drops sub-second
     * precision. A missing or empty token leaves the stored expiry unchanged, and a parse failure
     * is only printed.
     */
    public static void updateAccessTokenExpiry(){
        String accessToken = PreferenceStore.getString("accessToken");
        if (accessToken != null && !accessToken.isEmpty()) {
            JWT jwt = new JWT(accessToken);
            // Date.toString() is always English, so parse with a fixed English locale
            DateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
            Date tokenExpire;
            try {
                tokenExpire = inputFormat.parse(jwt.getExpiresAt().toString());
                PreferenceStore.putLong(tokenExpire.getTime(), "AuthTokenaccessExpire");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the flag and progress on the status before posting, so the FileStatusUpdate event
     * carries the new values.
     */
    public static void updateFileStatus(FireBaseFileStatus fileStatus, boolean complete, int progressUploaded) {
        fileStatus.setComplete(complete);
        fileStatus.setProgress(progressUploaded);
        MessageEvent messageEvent = new MessageEvent(ApiEventType.FileStatusUpdate.getValue(), fileStatus);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Due when the gap from the pause stamp to the resume stamp reaches the pin-lock time, e.g.
     * pause at t, resume at t + 90000 ms and a limit of 60000 ms give true. The one-minute
     * fallback is used only when reading settings throws. PIN lock off (missing counts as off), a
     * resume stamp of 0, a resume stamp earlier than the pause stamp, or no session credentials
     * all give false.
     */
    public static boolean isPinLockDue() {
        long pinLockTime;
        try {
            pinLockTime = getFirebaseSettings().getPinLockTime();
        } catch (Exception e) {
            Logger.logException(e, "Utils", "getPinLockTime");
            pinLockTime = TimeUnit.MINUTES.toMillis(1);
        }
        if (PreferenceStore.getString("prefPinLock", "off").equals("off")) {
            return false;
        }
        long stopTime = PreferenceStore.getLong("prefPinLastPaused");
        long startTime = PreferenceStore.getLong("prefPinLastResumed");
        long timeElapsed = startTime - stopTime;
        if (startTime != 0 && timeElapsed >= 0 && hasSessionCredentials()) {
            return timeElapsed >= pinLockTime;
        }
        return false;
    }

    /**
     * The context must be an Activity, otherwise the cast throws and the failure is only logged.
     * show() sits inside the styling try, so any styling failure means the snackbar is not shown
     * at all.
     */
    public static void showDefaultSnackbar(String message, boolean longTime, Context context) {
        try {
            Activity activity = (Activity) context;
            View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (view != null) {
                Snackbar snackbar = Snackbar.make(view, message, longTime ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
                Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackbar.getView();

                try {
                    int textColor = ContextCompat.getColor(context, 2131100600);

                    TextView tv = ((SnackbarContentLayout) snackBarView.getChildAt(0)).getActionView();
                    tv.setTextColor(textColor);

                    snackBarView.setBackgroundColor(ContextCompat.getColor(context, 2131100635));
                    TextView textView = (TextView) snackBarView.findViewById(2131363546);
                    textView.setMaxLines(7);
                    textView.setTextColor(ContextCompat.getColor(context, 2131100600));
                    textView.setTypeface(ResourcesCompat.getFont(context, 2131296265));
                    snackbar.show();

                } catch (Exception e) {
                    Logger.logException(e, "Utils", "showDefaultSnackbar");
                }
            }
        } catch (Exception e) {
            Logger.logException(e, "Utils", "showDefaultSnackbar");
        }
    }

    /** Shows the message as a short toast. */
    /** Tells the user the tapped feature is not open yet. */
    public static void showFeatureAlertDialog(Context context) {
        // A message-only dialog whose OK button has no listener, so pressing it just closes the
        // dialog.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(ralrevik.application.R.string.launching_soon)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showMessage(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty or null message shows nothing; any other message goes to a snackbar with a null
     * action callback.
     */
    public static void showErrorSnackbar(Context context, String message) {
        if (!StringUtils.isEmpty(message)) {
            showSnackbarWithAction(context, message, null);
        }
    }

    /**
     * Returns quietly for a non-Activity context or an activity that is finishing or destroyed,
     * because the snackbar needs the window's content view. Unlike showDefaultSnackbar, a failure
     * in the text styling is logged and the snackbar is still shown, but a failure before that
     * point skips it.
     */
    public static void showSnackbarWithAction(Context context, String message, ActionCallback callback) {
        try {
            if (!(context instanceof Activity)) return;

            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
            final View view = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            if (view == null) return;
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackbar.getView();

            try {
                co.belrabex.hyperkyc.ui.ActionClickListener2 clickAction = new co.belrabex.hyperkyc.ui.ActionClickListener2(8, callback, snackbar);
                Button action = ((SnackbarContentLayout) snackBarView.getChildAt(0)).getActionView();
                // Shows "ok" on the action view; a click runs clickAction and dismisses the bar.
                snackbar.setAction("ok", clickAction);
                int textColor = ContextCompat.getColor(context, 2131100600);

                TextView tv = ((SnackbarContentLayout) snackBarView.getChildAt(0)).getActionView();
                tv.setTextColor(textColor);
                snackBarView.setBackgroundColor(ContextCompat.getColor(context, 2131100635));
                try {
                    TextView textView = (TextView) snackBarView.findViewById(2131363546);
                    textView.setMaxLines(7);
                    textView.setTextColor(ContextCompat.getColor(context, 2131100600));
                    textView.setTypeface(ResourcesCompat.getFont(context, 2131296265));
                } catch (Exception e) {
                    Logger.logException(e, "Utils", "showDefaultSnackbarWithActionClick");
                }
                snackbar.show();
            } catch (Exception e) {
                Logger.logException(e, "Utils", "showDefaultSnackbarWithActionClick");
            }
        } catch (Exception e) {
            Logger.logException(e, "Utils", "showDefaultSnackbarWithActionClick");
        }
    }

    /**
     * Title-cases the first non-whitespace character of each word and lower-cases the rest, e.g.
     * "hELLO  wORLD" gives "Hello  World". Runs of whitespace are kept as they are, and null gives
     * an empty string.
     */
    public static String toTitleCase(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input);
        boolean capitalizeNext = true;
        int count = sb.length();

        for (int i = 0; i < count; i++) {
            char curChar = sb.charAt(i);
            if (capitalizeNext) {
                if (!Character.isWhitespace(curChar)) {
                    sb.setCharAt(i, Character.toTitleCase(curChar));
                    capitalizeNext = false;
                }
            } else if (Character.isWhitespace(curChar)) {
                capitalizeNext = true;
            } else {
                sb.setCharAt(i, Character.toLowerCase(curChar));
            }
        }
        return sb.toString();
    }
    public interface Marker {
    }
}
