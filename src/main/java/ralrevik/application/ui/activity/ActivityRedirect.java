/*
 * Receives deep-link intents and forwards them. Users with stored session credentials go to
 * PinLockActivity and others to SplashActivity. A link whose path contains "ref" in any letter
 * case is also treated as a referral, and its last path segment is saved as the referral code. The
 * link travels on as the "uri" and "intentData" extras, and this activity finishes right after
 * starting the target.
 */
package ralrevik.application.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.dispatch2.BaseToolbarActivity;
import app.prefs.PreferenceStore;
import logging.ErrorReporter;
import text.StringUtils;
import ralrevik.application.R;
import ralrevik.application.utils.Utils;

public class ActivityRedirect extends BaseToolbarActivity {
  /**
   * Used as the tag for ErrorReporter calls in this class.
   */
  private final String tag = "ActivityRedirect";
  private Uri deepLinkUri;

  /**
   * Does nothing when no URI is held. For a path such as "/ref/ABC12", the lowercase check finds
   * "ref", "referralCode" is stored as "ABC12", and the whole link goes out as
   * "intentReferralCode". The substring test also matches any other path containing "ref". A
   * non-referral link resets "prefIsInstallReferral" to false so an earlier referral flag does not
   * carry over.
   */
  private void handleDeepLink() {
    try {
      if (deepLinkUri != null) {
        setContentView(R.layout.splash);
        Intent startIntent;
        if (Utils.hasSessionCredentials()) {
          startIntent = new Intent(this, PinLockActivity.class);
        } else {
          startIntent = new Intent(this, SplashActivity.class);
        }
        startIntent.putExtra("is_deep_link", "yes");
        startIntent.putExtra("uri", deepLinkUri.toString());
        startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (deepLinkUri.getPath() != null
            && deepLinkUri.getPath().toLowerCase().contains("ref")) {
          startIntent.putExtra("intentIsReferral", true);
          // The splash reads this extra as the link and takes the code from its last segment.
          startIntent.putExtra("intentReferralCode", deepLinkUri.toString());
          PreferenceStore.putBoolean("prefIsInstallReferral", true);
          PreferenceStore.putString("referralCode", deepLinkUri.getLastPathSegment());
        } else {
          PreferenceStore.putBoolean("prefIsInstallReferral", false);
          startIntent.putExtra("intentIsReferral", false);
        }
        // Only a non-blank URI string is forwarded as "intentData".
        if (deepLinkUri != null && !StringUtils.isBlank(deepLinkUri.toString())) {
          startIntent.putExtra("intentData", deepLinkUri.toString());
        }
        startActivity(startIntent);
        finish();
      }
    } catch (Exception e) {
      ErrorReporter.report(e, tag, "normalDeepLinkData");
    }
  }

  /**
   * If reading the intent throws, the catch calls handleDeepLink again with whatever URI is
   * already held, which is a no-op when none was read.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      Intent intent = getIntent();
      deepLinkUri = intent.getData();
      handleDeepLink();
    } catch (Exception e) {
      handleDeepLink();
    }
  }

  /**
   * Only intents that carry data replace the held URI and trigger forwarding again; any other new
   * intent is ignored.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null && intent.getData() != null) {
      deepLinkUri = intent.getData();
      handleDeepLink();
    }
  }
}
