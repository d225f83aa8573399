/*
 * Performs one of three jobs per call, depending on mode. Mode 0 restores an access token and a
 * profile from shared preferences and may request user info when no profile is set. It then starts
 * event logging, sends the auto app link event and flushes pending events, and it returns null.
 * Mode 1 takes the keys of a KeysMap only when they are marked as changed, writes them for the
 * session and returns null. Any other mode drains all stored heartbeats under the controller's
 * lock and returns them as a compressed, encoded JSON string.
 */
package app.tasks3

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64OutputStream
import android.util.Log
import app.crash.CrashReporter
import app.dispatch2.DispatchTask
import app.events.AppEventsLogger
import app.events.EventLogger
import app.events.FlushTrigger
import app.heartbeat.HeartbeatController
import app.heartbeat.HeartbeatResult
import app.internal.DeviceInfo
import app.metadata.UserMetadataStore
import app.util.Preconditions
import com.facebook.AccessToken
import com.facebook.Profile
import geometry.AppUtils
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several background tasks on [source], chosen by [mode]:
 * restoring the cached token and profile and setting up event logging,
 * writing changed keys, or building the compressed heartbeat payload.
 */
class InitTask(val source: Any?, val mode: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (this.mode) {
            0 -> {
                // The check on source comes before any of the mode 0 work.
                Preconditions.checkNotNull(this.source)
                val tokenCache = AddTPSLSheetState.getInstance()
                val cachedToken = tokenCache.cache.sharedPreferences
                var cachedAccessToken: AccessToken? = null
                // The token is read only when its key exists; unparseable JSON is swallowed and
                // leaves the token null, so no token gets set.
                if (cachedToken.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    val jsonString =
                        cachedToken.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                    if (jsonString != null) {
                        try {
                            val jsonObject = JSONObject(jsonString)
                            cachedAccessToken = AccessToken.b_2.a(jsonObject)
                        } catch (e: JSONException) {
                        }
                    }
                }
                if (cachedAccessToken != null) {
                    // The token is restored before the profile, so the check further down sees
                    // both restored values.
                    tokenCache.setCurrentAccessToken(cachedAccessToken, false)
                }
                val profileManager = ProfileHolder.getInstance();
                val cachedToken2 = profileManager.cache.sharedPreferences
                var cachedProfile: Profile? = null
                // There is no contains() check here: a missing key yields the null default, and
                // parsing is skipped.
                val jsonString =
                    cachedToken2.getString("com.facebook.ProfileManager.CachedProfile", null)
                if (jsonString != null) {
                    try {
                        val jsonObject = JSONObject(jsonString)
                        cachedProfile = Profile(jsonObject);
                    } catch (e: JSONException) {
                    }
                }
                // Because the cached profile is restored before the check below, a cached profile
                // prevents the user-info request.
                if (cachedProfile != null) {
                    profileManager.setCurrentProfile(cachedProfile, false);
                }
                // Without a cached profile, fetch it for an active token or clear it
                if (AccessToken.b_2.c() && ProfileHolder.getInstance().currentProfile == null) {
                    val accessToken = AccessToken.b_2.b()
                    if (accessToken != null) {
                        if (!AccessToken.b_2.c()) {
                            ProfileHolder.getInstance().setCurrentProfile(null, true);
                        } else {
                            DeviceInfo.requestUserInfo(AppUtils(), accessToken.e)
                        }
                    }
                }
                val internalContext = FacebookInstallTracker.getContext()
                val applicationId = FacebookInstallTracker.applicationId
                // Logger setup runs as a DispatchTask on EventLogger's executor, so this thread
                // does not wait for it; Kotlin's checkNotNull throws IllegalStateException when no
                // executor is returned.
                if (AccountUiState.isLoggingEnabled()) {
                    val context = EventLogger(internalContext, applicationId)
                    val threadExecutor = checkNotNull(EventLogger.getExecutor())
                    threadExecutor.execute(DispatchTask(18, internalContext, context))
                }
                // The auto app link block runs only while CrashReporter has not disabled
                // AccountUiState; any failure other than a missing package is handed to
                // CrashReporter.
                if (!CrashReporter.isDisabled(AccountUiState::class.java)) {
                    try {
                        val context2 = FacebookInstallTracker.getContext()
                        val applicationInfo = context2.getPackageManager().getApplicationInfo(
                            context2.getPackageName(),
                            PackageManager.GET_META_DATA
                        )
                        val metaData = applicationInfo.metaData
                        // The event is sent only when the manifest meta-data sets
                        // com.facebook.sdk.AutoAppLinkEnabled to true; absent meta-data or a
                        // missing key counts as false.
                        if (metaData != null &&
                            metaData.getBoolean(
                                "com.facebook.sdk.AutoAppLinkEnabled",
                                false
                            )
                        ) {
                            val appEventsLogger = EventLogger(context2, null)
                            val params = Bundle()
                            // When the scheme is not set up, the warning goes into both the event
                            // parameters and the log, and the event is still sent if logging is
                            // enabled.
                            if (!DeviceInfo.isAutoAppLinkSetup()) {
                                params.putString(
                                    "SchemeWarning",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                                Log.w(
                                    AccountUiState.TAG,
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                            }
                            if (AccountUiState.isLoggingEnabled()) {
                                appEventsLogger.logEvent(params, "fb_auto_applink")
                            }
                        }

                    } catch (e: PackageManager.NameNotFoundException) {
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(AccountUiState::class.java, e)
                    }
                }
                // The flush is guarded the same way, but keyed on this new logger instance instead
                // of a class.
                val applicationContext = FacebookInstallTracker.getContext().applicationContext
                val logger = EventLogger(applicationContext, null)
                if (!CrashReporter.isDisabled(logger)) {
                    try {
                        AppEventsLogger.flush(FlushTrigger.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(logger, e)
                    }
                }
                return null
            }

            1 -> {
                // In this mode source must be a KeysMap; any other type fails the cast with
                // ClassCastException.
                val mm = this.source as UserMetadataStore.KeysMap
                // The pending-task slot is cleared before the read. The change mark is reset
                // inside the lock together with the read, so a change made after the lock is
                // released stays marked for a later run.
                mm.pendingTask.set(null);
                // Take the keys only if they changed, then reset the change mark
                val responseT: Map<String, String>? = synchronized(mm) {
                    if (mm.map.isMarked()) {
                        val keys = mm.map.reference.getKeys()
                        // Keeps the same map reference and only sets its mark to false.
                        mm.map.set(mm.map.reference, false)
                        keys
                    } else {
                        null
                    }
                }
                // The write happens outside the lock, so code waiting on mm's monitor is not held
                // up by it; when nothing changed, nothing is written.
                if (responseT != null) {
                    mm.outer.writer.writeKeys(mm.outer.sessionId,
                        responseT, mm.internal);
                }
                return null
            }

            else -> {
                // Any mode other than 0 and 1 treats source as a HeartbeatController.
                val inhomeObject = this.source as HeartbeatController
                // Reading and clearing storage under the controller's monitor keeps the two steps
                // together for any other code that locks the same object.
                synchronized(inhomeObject) {
                    val storage = inhomeObject.storageProvider.get()
                    val heartbeatInfoList = storage.getHeartbeats()
                    // Storage is cleared before the payload is built, so the heartbeats are gone
                    // from storage even if building or encoding throws later.
                    storage.clearHeartbeats()
                    val size = heartbeatInfoList.size
                    val heartbeatsJsonArray = JSONArray()
                    var i = 0
                    while (i < size) {
                        val heartbeatInfo = heartbeatInfoList.get(i) as HeartbeatResult
                        // Each entry becomes an object such as {"agent":"ua","dates":["d1","d2"]},
                        // with the dates list wrapped in a JSONArray.
                        val heartbeatJson = JSONObject()
                        heartbeatJson.put("agent", heartbeatInfo.getUserAgent())
                        heartbeatJson.put("dates", JSONArray(heartbeatInfo.getDates()))
                        heartbeatsJsonArray.put(heartbeatJson)
                        i++
                    }
                    // With no stored heartbeats the root is {"heartbeats":[],"version":"2"}, and
                    // it is still compressed and returned.
                    val root = JSONObject()
                    root.put("heartbeats", heartbeatsJsonArray)
                    root.put("version", "2")
                    // Payload is gzip-compressed, then Base64-encoded
                    val value = ByteArrayOutputStream()
                    // The nesting sends bytes through gzip, then Base64, then the buffer. The
                    // inner use closes gzip first so it writes its trailer, and the outer close
                    // flushes the last Base64 bytes, so the buffer is complete only after both
                    // blocks end.
                    Base64OutputStream(value, 11).use { base64OutputStream ->
                        GZIPOutputStream(
                            base64OutputStream
                        ).use { gzipOutputStream ->
                            gzipOutputStream.write(
                                root.toString().toByteArray(
                                    Charset.forName(
                                        "UTF-8"
                                    )
                                )
                            )
                        }
                    }
                    // Base64 output is ASCII, so reading the buffer as UTF-8 gives the encoded
                    // text unchanged.
                    return value.toString("UTF-8")
                }
            }
        }

    }
}
