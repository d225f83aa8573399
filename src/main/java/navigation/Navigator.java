package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.ui.webview.RegistrationActivity;
import ralrevik.application.utils.Utils;
import session.StringUtils;

/**
 * The screen changes the app's screens and presenters share: the block screen, OTP verification,
 * sign-in (phone verification), home and registration. Screens that end a flow open in a fresh
 * task, and an Activity caller is finished.
 */
public final class Navigator {
    private Navigator() {}

    private static void start(Context context, Intent intent, boolean newTask) {
        if (context == null) return;
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        if (newTask && context instanceof Activity) ((Activity) context).finish();
    }

    /** The block screen shows the server's reason ("errmessage"). */
    public static void showAccountBlocked(Context context, String reason) {
        if (context == null) return;
        Intent intent = new Intent(context, AccountBlockActivity.class);
        intent.putExtra("errmessage", reason);
        start(context, intent, true);
    }

    public static void openAccountBlocked(Context context, String reason) { showAccountBlocked(context, reason); }
    public static void navigateToAccountBlocked(Context context, String reason) { showAccountBlocked(context, reason); }
    public static void showAccountBlockedScreen(Context context, String reason) { showAccountBlocked(context, reason); }
    public static void openAccountBlock(Context context, String reason) { showAccountBlocked(context, reason); }

    /** OTP verification of a switch request (PinRequestType value as fromScreen). */
    public static void openVerification(int fromScreen, Context context, String verificationRequestId, String verificationIntId) {
        if (context == null) return;
        Intent intent = new Intent(context, VerifyOTPActivity.class);
        intent.putExtra("fromScreen", fromScreen);
        intent.putExtra("prefSwitchVerificationId", verificationRequestId);
        intent.putExtra("prefSwitchVerificatioinIntId", verificationIntId);
        start(context, intent, false);
    }

    public static void openOtpVerification(int fromScreen, Context context, String verificationRequestId, String verificationIntId) {
        openVerification(fromScreen, context, verificationRequestId, verificationIntId);
    }

    public static void openPinRequest(int fromScreen, Context context, String verificationRequestId, String verificationIntId) {
        openVerification(fromScreen, context, verificationRequestId, verificationIntId);
    }

    /** Sign-in is phone verification, in a fresh task. */
    public static void openLogin(Context context) {
        if (context == null) return;
        start(context, new Intent(context, VerifyMobileActivity.class), true);
    }

    public static void navigateToLogin(Context context) { openLogin(context); }
    public static void navigateToPhoneVerification(Context context) { openLogin(context); }
    public static void navigate(Context context) { openLogin(context); }
    public static void openScreen(Context context) { openLogin(context); }
    public static void openPage(Context context) { openLogin(context); }

    /** Signs out: the stored session goes, then sign-in opens. */
    public static void logout(Context context) {
        StringUtils.clearSession();
        openLogin(context);
    }

    public static void handleSessionError(Context context) { logout(context); }
    public static void handleInvalidSession(Context context) { logout(context); }
    public static void handleAuthRequired(Context context) { logout(context); }

    public static void handleInvalidPhoneHash(Context context) {
        StringUtils.clearPhoneHash();
        openLogin(context);
    }

    public static void clearLocalData(Context context) { StringUtils.clearSession(); }

    public static void navigateToHome(Context context) {
        if (context == null) return;
        start(context, new Intent(context, MainActivity.class), true);
    }

    public static void navigateToMain(Context context) { navigateToHome(context); }
    /**
     * After the current PIN is verified: a PIN change (StringUtils.isChangingPin, set by the
     * security screens) goes on to the SMS code for it, in VerifyOTPActivity; otherwise home.
     */
    public static void openAfterPinVerified(Context context) {
        if (!StringUtils.isChangingPin) {
            navigateToHome(context);
            return;
        }
        StringUtils.isChangingPin = false;
        openVerification(PinRequestType.ChangePinRequest.getValue(), context, null, null);
    }

    public static void openRegistration(Context context) {
        if (context == null) return;
        start(context, new Intent(context, RegistrationActivity.class), false);
    }

    public static void openAppSettings(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent, false);
    }

    public static void openSignUp(Context context) { openRegistration(context); }

    /** The app's store page; without a store app, the web page. */
    public static void openStore(Context context) {
        if (context == null) return;
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            start(context, market, false);
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())), false);
        }
    }

    public static void openStoreListing(Context context) { openStore(context); }

    /** Shares the app's store link as text. */
    public static void share(Context context) {
        if (context == null) return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + context.getPackageName());
        start(context, Intent.createChooser(send, null), false);
    }

    public static void closeScreen(Context context) {
        if (context instanceof Activity) ((Activity) context).finish();
    }

    public static void showErrorDialog(Context context, String message) { Utils.showErrorSnackbar(context, message); }

    /** Nothing is kept open here: the progress dialog belongs to the calling screen. */
    public static void dismissDialog(Context context) {}
}
