/*
 * Each branch casts target and argument to the types it needs, so a pair that does not match its
 * taskType throws ClassCastException when run. The tasks cover a WebView status update with a
 * cookie log, two cache-related actions, a guarded runnable and an OTP verification.
 */
package webview.compose

import android.text.TextUtils
import app.log.Logger2
import io.sentry.J_2
import io.sentry.SentryLevel
import io.sentry.cache.b_2
import io.sentry.cache.e_2
import io.sentry.k_2
import ui2.Marker
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity

// Runs one of several deferred tasks, selected by taskType.
class DeferredTask(val taskType: Int, val target: Any, val argument: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val cookieWebView = target as WebViewState
                val url = argument as String?
                if (cookieWebView.status != Marker.Error) {
                    cookieWebView.status = Marker.Success
                }
                val cookies = android.webkit.CookieManager.getInstance().getCookie(url)
                Logger2.log("Cookies after delay for $url: $cookies")
            }

            1 -> {
                val sentryTarget = target as k_2
                val sentryArgument = argument as J_2?
                sentryTarget.a(sentryArgument)
            }

            2 -> {
                val cacheTagsWriter = target as e_2
                val cacheDirPath = argument as String?
                if (cacheDirPath == null) {
                    b_2.a(cacheTagsWriter.a, ".options-cache", "proguard-uuid.json")
                } else {
                    cacheTagsWriter.i(cacheDirPath, "proguard-uuid.json")
                }
            }

            3 -> {
                val cacheEnvelopeFuture = target as e_2
                val future = argument as Runnable
                // Any Throwable from the runnable is logged at ERROR level instead of propagating
                // to the thread that runs this task.
                try {
                    future.run()
                } catch (e: Throwable) {
                    cacheEnvelopeFuture.a.logger.log(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }

            else -> {
                // Every taskType other than 0 to 3, negatives included, lands here.
                val verifyOTPActivity = target as VerifyOTPActivity
                val otp = argument as String?
                verifyOTPActivity.setOtpText(otp)
                // The intent extra fills the auth id only when the field is empty and the extra
                // exists, so an id that is already set is kept.
                if (TextUtils.isEmpty(verifyOTPActivity.firebaseAuthId) && verifyOTPActivity.intent.hasExtra(
                        "FirebaseAuthID"
                    )
                ) {
                    verifyOTPActivity.firebaseAuthId =
                        verifyOTPActivity.intent.getStringExtra("FirebaseAuthID")
                }
                verifyOTPActivity.verifyWithFirebaseCredential(otp, verifyOTPActivity.firebaseAuthId)
            }
        }
    }
}
