/*
 * Runs the launch screen. onCreate styles the window and pushes a default mode to every live
 * registered observer. It then sends devices below API 24 to a restriction screen and closes the
 * whole task on devices that look rooted. Otherwise it resets pin-lock state, copies
 * session-expiry, referral, deep-link and logout extras into fields, starts the install-referrer
 * connection and, when the debug flag is set, checks the signing certificate and the call stack
 * for hooking. After three seconds startNextActivity opens the pin lock or the walkthrough and
 * forwards the referral and deep-link data collected along the way.
 */
package ralrevik.application.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.databinding.SingleTextBinding;
import cache.CacheManager;
import app.ui.callbacks2.InstallReferrerListener;
import app.dispatch2.ObserverRegistry;
import app.ui.actions.DebugFlags;
import logging.Logger;
import app.prefs.PreferenceStore;
import app.core2.UserSession;
import text.StringUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.models.TempBQ;
import ralrevik.application.utils.Utils;

public class SplashActivity extends BaseActivity {
    /**
     * Log tag for this screen, also passed to the referral helper's error log.
     */
    public final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Carries the delayed navigation; it is bound to the looper of the thread that constructs the
     * activity.
     */
    public final Handler handler = new Handler();
    /**
     * Built on first use in onCreate and kept across calls there; onDestroy ends its connection.
     */
    public InstallReferrerClient referrerClient;
    /**
     * Filled from the launching intent's extras in onCreate; of these, intentData is later
     * forwarded as deep-link data by startNextActivity.
     */
    public String sessionExpireNo, sessionExpireCountry, intentData;
    /**
     * isReferral is set either by handleReferralUri or by a referral extra on the launching
     * intent, and isHooked by either of the two tamper checks.
     */
    public boolean isReferral = false, isHooked = false, fromLogout = false;

    /**
     * Compares every signing certificate of this package with one fixed expected value; any
     * mismatch sets isHooked, and the stack check runs only when all certificates match. Any
     * exception is logged and ends the check.
     */
    public final void checkSignature() {
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                String er = signature.toCharsString();
                // toCharsString gives the certificate bytes as a hex string; the loop does not
                // stop early, so a single mismatching entry among several is enough to set the
                // flag.
                if (!er.equals("3082034b30820233a003020102020478a72074300d06092a864886f70d01010b05003056310c300a06035504061303494e443110300e0603550408130747756a61726174311230100603550407130941686d656461626164310f300d060355040a13065a6562706179310f300d060355040313065a6562706179301e170d3134303830383035323831385a170d3339303830323035323831385a3056310c300a06035504061303494e443110300e0603550408130747756a61726174311230100603550407130941686d656461626164310f300d060355040a13065a6562706179310f300d060355040313065a656270617930820122300d06092a864886f70d01010105000382010f003082010a0282010100b315adc07dc71e895b30c18ffceb933ffd138d0378a99479f99b1aded9206094afc6bff31c91f3c2f0638dbea4975d5bc7167c2e25e4d8a64e2bdc937afb6cc1a13374216f62302b87b4e9d6c49c4fec5a0351ad2c708b33e9a3d68bdad2d5ea2235d864401710419f976f1be6453f0550e2ad9fa6e7f0e1a1573efc1c9b7e4e975187fea46b83722c2b8ff24b5e8cabf217f8575cf6c1db1b99e148420b8ba176c9ba9c5e56c208af2b79991092437c5d43527c7e521335e0e6f58e3ba1a783575aaeafb57bfb9954f88113362b0001bc26270beb7e40120eeffb3491da9c36a58c5246915f6e9584432aa5790578c7f0a33a71e52c1c477fa545a83fb5ba6f0203010001a321301f301d0603551d0e0416041452b00cf806005382e7c8f47175f03132982e6c10300d06092a864886f70d01010b050003820101005517725425f59c464bf5a2fe82a4b3b9a8fb82e8939345273c2ce15ec97cd419f71b1fca927e98a67bd8839db6e4a87229dc7491feeb82a3d91dde3836d6a05f51955c4f131a6ed0f4c032628f393d87fc2904f97a27f205f0df9265cd47b0c0ac62ab6e87034e395e7dc16757004338a70f9844ef5ce02423caff10bca985be83106cf61e77e7bb467ef4dbd8ed74ee366af5b3b87def0defee9c7dcebd27c3ed2ba579d26d24a65a221fce8b860fd44f8065d24b71b7962615dde7bf862b9251ace6fc2fae08cade64279c4d196520184bab49018046e2500b08d186afd24ceba9c4256dc13b11b266bd5decaad391ddd0f0b25e006f7825cdc84975a9dbf8")) {
                    isHooked = true;
                }
            }
            // Once the certificate test has flagged the app, the stack inspection is skipped.
            if (isHooked) return;
            checkHooking();
        } catch (Exception e) {
            Logger.logException(e, TAG, "AE" + "9E50753EE4626B752FC36A2E");
        }
    }

    public final void checkHooking() {
        // Throws on purpose to inspect the current call stack for hooking frameworks
        try {
            throw new Exception("blah");
        } catch (Exception e) {
            TempBQ bq = new TempBQ();
            // A single ZygoteInit frame is accepted; only a second one counts as hooking.
            int zygoteInitCallCount = 0;
            StackTraceElement[] stackTrace = e.getStackTrace();
            int index;
            for (index = 0; index < stackTrace.length; index++) {
                StackTraceElement stackTraceElement = stackTrace[index];
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCallCount++;
                    if (zygoteInitCallCount == 2) {
                        bq.setObjTDSF(true);
                        break;
                    }
                }
                // Each test below pairs a hooking-framework class name fragment with a method
                // name; the first frame that matches any of them sets the flag and ends the scan.
                if (stackTraceElement.getClassName().contains("com.saurik.substrate.MS$2") && stackTraceElement.getMethodName().equals("invoked")) {
                    bq.setObjTDSF(true);
                    break;
                }
                if (stackTraceElement.getClassName().contains("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("main")) {
                    bq.setObjTDSF(true);
                    break;
                }
                if (stackTraceElement.getClassName().contains("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    bq.setObjTDSF(true);
                    break;
                }
                if (stackTraceElement.getClassName().contains("de.robv.android.xposed.installer") && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    bq.setObjTDSF(true);
                    break;
                }
                // Broadest test, placed after the specific pairs: any class name containing this
                // lowercase fragment is treated as hooking.
                if (stackTraceElement.getClassName().contains("xposed")) {
                    bq.setObjTDSF(true);
                    break;
                }
            }
            // index reaches the array length only when no break happened, so the flag is cleared;
            // after a break it stays true.
            if (index == stackTrace.length) {
                bq.setObjTDSF(false);
            }
            if (bq.isObjTDSF()) {
                isHooked = true;
                // The snackbar is shown with the persistent option set, so the warning stays on
                // screen.
                Utils.showDefaultSnackbar("App has been hooked by third party app, please uninstall hooking app and retry.", true, this);
            }
        }
    }

    /**
     * Builds the next screen's intent with two fixed extras, adds optional deep-link and referral
     * extras, and finishes the splash so Back does not return here.
     */
    public final void startNextActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("FromVerification", "true");
        intent.putExtra("home_screen_open", 1);
        // A non-empty intentData is sent under three keys; for intentData "x" the next screen gets
        // is_deep_link "yes", uri "x" and intentData "x".
        if (!StringUtils.isEmpty(intentData)) {
            intent.putExtra("is_deep_link", "yes");
            intent.putExtra("uri", intentData);
            intent.putExtra("intentData", intentData);
        }
        if (isReferral) {
            intent.putExtra("intentIsReferral", true);
            // The code was stored earlier by handleReferralUri or by the referral-extra branch of
            // onCreate.
            intent.putExtra("intentReferralCode", PreferenceStore.getString("referralCode"));
        }
        startActivity(intent);
        finish();
    }

    /**
     * Treats any non-null, non-empty URL containing "ref" (case-sensitive here) as a referral and
     * stores its last path segment as the code; for a path ending in segments ref and ABC12, the
     * saved code is ABC12.
     */
    public static void handleReferralUri(SplashActivity activity, String referrerUrl) {
        try {
            if (referrerUrl != null && !referrerUrl.equals("") && referrerUrl.contains("ref")) {
                Uri referralUri = Uri.parse(referrerUrl);
                activity.isReferral = true;
                PreferenceStore.putBoolean("prefIsInstallReferral", true);
                PreferenceStore.putString("referralCode", referralUri.getLastPathSegment());
            }
        } catch (Exception e) {
            // A parse failure is only logged; isReferral and the stored preferences are left
            // unchanged.
            Logger.logError(activity.TAG, e.getMessage());
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setBackgroundDrawableResource(R.drawable.splash_background);
        // Apply the default mode to every registered instance
        if (ObserverRegistry.defaultMode != 1) {
            // The mode is set before the loop; when it is already 1 nothing is re-applied.
            ObserverRegistry.defaultMode = 1;
            synchronized (ObserverRegistry.lock) {
                // The instance list is walked under the registry's lock, and references whose
                // targets were collected are skipped.
                for (WeakReference<ObserverRegistry> ref : ObserverRegistry.instances) {
                    ObserverRegistry observer = ref.get();
                    if (observer != null)
                        observer.applyMode();
                }
            }
        }


        SingleTextBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Ralrevik.getInstance().appComponent.init();
        // Devices below API 24 go straight to the restriction screen and skip every check and
        // navigation below.
        if (Build.VERSION.SDK_INT < 24) {
            startActivity(new Intent(this, AppRestrictionActivity.class));
            finish();
        } else {
            // Three root tests run in turn, each only while the earlier ones found nothing: the
            // test-keys build tag, a fixed list of su locations, then asking which for su.
            boolean isRooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
            if (!isRooted) {
                String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
                for (String path : paths) {
                    if (new File(path).exists()) {
                        isRooted = true;
                        break;
                    }
                }
            }
            if (!isRooted) {
                boolean suExists = false;
                Process p = null;
                try {
                    p = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    // Any line of output from which means su was found; no output, or a failure to
                    // run it, leaves suExists false.
                    suExists = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine() != null;
                } catch (Throwable t) {
                    // A failed lookup counts as su not being present
                } finally {
                    if (p != null) p.destroy();
                }
                isRooted = suExists;
            }
            if (isRooted) {
                Toast.makeText(getApplicationContext(), "Not supported on Rooted Devices", Toast.LENGTH_LONG).show();
                // finishAffinity closes every activity in this task, and the return skips all
                // remaining setup.
                finishAffinity();
                return;
            }


            setPinLockState(false);
            // When saved credentials exist, the pause time is recorded and the pin lock preference
            // is switched on again.
            if (Utils.hasSessionCredentials()) {
                Utils.savePinLastPaused();
                PreferenceStore.putString("prefPinLock", "on");
            }
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("prefSessionExpireNo")) {
                    sessionExpireNo = intent.getStringExtra("prefSessionExpireNo");
                }
                if (intent.hasExtra("intentReferralCode")) {
                    String url = intent.getStringExtra("intentReferralCode");
                    // Unlike handleReferralUri, this test lowercases first, so "REF" also matches;
                    // both store the same two preference keys.
                    if (null != url && url.toLowerCase().contains("ref")) {
                        Uri referralUri = Uri.parse(url);
                        isReferral = true;
                        PreferenceStore.putBoolean("prefIsInstallReferral", true);
                        PreferenceStore.putString("referralCode", referralUri.getLastPathSegment());
                    }
                }
                if (intent.hasExtra("prefSessionExpireCountry")) {
                    sessionExpireCountry = intent.getStringExtra("prefSessionExpireCountry");

                }
                if (intent.hasExtra("intentData")) {
                    intentData = intent.getStringExtra("intentData");
                }
                if (intent.hasExtra("fromLogout")) {
                    fromLogout = intent.getBooleanExtra("fromLogout", false);

                }
            }


            try {
                // An existing client is reused rather than rebuilt.
                if (referrerClient == null)
                    referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(new InstallReferrerListener(this));
                if (DebugFlags.verifySignature) checkSignature();


                if (!PreferenceStore.getBoolean("isEncrypted")) {
                    //yes we have to do encryption
                    Utils.migrateEncryptedPrefs();
                }

                // The target is chosen when the delay ends, not now: with saved credentials the
                // pin lock opens after 3000 ms, otherwise the walkthrough.
                handler.postDelayed(() -> startNextActivity(Utils.hasSessionCredentials() ? PinLockActivity.class : WalkThroughActivity.class), 3000);


            } catch (Exception e) {
                Logger.logException(e, TAG, "InstallReferrerClient");
            }
            // The session store and cache are set up only when the session store is empty; this
            // runs before the delayed navigation fires.
            if (UserSession.getAll().isEmpty()) {
                UserSession.initialize(getApplicationContext());
                CacheManager.getInstance().initialize();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Frees Glide's memory cache and closes the referrer connection before the base teardown.
        Glide.get(this).clearMemory();
        if (referrerClient != null)
            referrerClient.endConnection();
        handler.removeCallbacks(null);
        super.onDestroy();
    }
}
