/*
 * Implements many unrelated single-method callback interfaces in one class, with the constructor's
 * kind value picking the branch in the methods that switch on it; the other methods ignore kind
 * and behave the same for every instance. Media code gets an extractor factory, codec scoring, a
 * player-error event and Bundle decoding for clipping, subtitle and track-override settings. Other
 * methods read a cursor, run a statement, toggle SDK features, parse JSON and report a target SDK
 * level. subscribe is the heaviest path: it makes a blocking HTTP request for order history, sets
 * its retry policy by endpoint, and emits the decoded entries in reverse order before completing.
 * No state is kept between calls besides kind.
 */
package app.dispatch3

import androidx.compose.ui.unit.Constraints
import android.content.Context
import app.core.AppConfig
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.media3.common.Bundleable
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.facebook.appevents.aam.MetadataIndexer
import camerax.ImageFrame
import capture.CaptureStage
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import container.StreamExtractor
import io.reactivex.rxjava3.core.ObservableEmitter
import com.facebook.appevents.codeless.CodelessManager
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import ralrevik.application.utils.DebugLog
import com.facebook.internal.FeatureManager
import handlers.ItemHandler
import com.android.volley.Request
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.RequestFuture
import imageproc.ProxyResult
import io.realm.kotlin.CompactOnLaunchCallback
import io.realm.kotlin.Realm
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import json.JsonParsing
import layout.Measurement
import layout.Measurements
import layout.Measurer
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import sync.ValueMapper
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.crash.CrashReporter
import storage.Statement
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import util.ValueSink
import com.google.firebase.platforminfo.LibraryVersionComponent
import ralrevik.application.Ralrevik
import ralrevik.application.data.remote.apimanager.GsonRequest
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.RequestPolicy
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradeHistory

/** [kind] selects which of the implemented callbacks this instance serves. */
class CallbackAdapter(val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, CaptureStage.Transform<Any?, Any?>, Measurer,
    Bundleable.Creator<Bundleable>, ValueMapper<Any?, Any?>, ListenerSet.Event<Any?>, ValueSink<Any?>,
    MediaCodecUtil.ScoreProvider<Any?>, ExtractorsFactory, FeatureManager.Callback, SQLiteEventStore.Function<Any?, Any?>,
    LibraryVersionComponent.VersionExtractor<Context>, JsonParsing.Parser<Any?>, Continuation<Any?, Any?>,
    CompactOnLaunchCallback, io.sentry.util.HintUtils.SentryConsumer<Any?>, ObservableOnSubscribe<Any>, ItemHandler<Any?> {

    /**
     * Both factory overloads return a one-element array holding a new StreamExtractor, so each
     * call gets its own extractor instance.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(StreamExtractor())
    }

    /**
     * Only kind 26 acts, marking the submission result as unsuccessful; every other kind ignores
     * the value.
     */
    override fun accept(value: Any) {
        when (kind) {
            26 -> (value as io.sentry.hints.SubmissionResult).setResult(false)
        }
    }

    /**
     * Kind 0 ignores its Void input and yields true, 3 wraps an image frame, 18 returns whatever
     * executing the statement returns, and any other kind treats the input as a cursor.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> {
                input as Void?
                true
            }
            3 -> ProxyResult(input as ImageFrame)
            18 -> (input as Statement).execute()
            else -> {
                val cursor = input as Cursor
                // Reads column 0 of the next row as a long, so a cursor with no rows yields 0L and
                // a stored 0 gives the same result as an empty cursor.
                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
        }
    }

    /**
     * The URI and response headers are ignored; the result is the same as from the no-argument
     * overload.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    /**
     * Ignores kind and always measures with the fixed default strategy under the given
     * constraints.
     */
    override fun measure(constraints: Constraints): Measurement {
        return Measurements.of(constraints, Measurer.Strategy.Fixed.DEFAULT)
    }

    override fun handle(transaction: Any?) {
        // Only casts, so an input that is not a TransactionDetail throws ClassCastException and
        // nothing else happens.
        transaction as TransactionDetail
    }

    /**
     * Names starting with OMX.google or c2.android score 1 and all others 0, except that below SDK
     * 26 the MTK raw audio decoder scores -1; e.g. c2.android.aac.decoder gives 1,
     * OMX.MTK.AUDIO.DECODER.RAW gives -1 on SDK 25 and 0 on SDK 26.
     */
    override fun getScore(candidate: Any?): Int {
        val name = (candidate as MediaCodecInfo).name
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        // Delegates entirely to JsonParsing.readValue; an IOException from reading passes through
        // unchanged.
        return JsonParsing.readValue(reader)
    }

    override fun invoke(listener: Any?) {
        val playerListener = listener as androidx.media3.common.Player.Listener
        val cause = ExoTimeoutException(1)
        // Each listener call builds a new ExoPlaybackException that wraps an ExoTimeoutException,
        // so no error instance is shared between listeners.
        playerListener.onPlayerError(ExoPlaybackException(2, 1003, cause))
    }

    /**
     * Reports the app's target SDK level as a decimal string, e.g. 34 becomes "34"; an absent
     * applicationInfo gives an empty string.
     */
    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    /**
     * Kind 5 decodes clipping settings, 6 a subtitle configuration, and any other kind a track
     * selection override.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            5 -> {
                val builder = MediaItem.ClippingConfiguration.Builder()
                val defaults = MediaItem.ClippingConfiguration.UNSET
                val start = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_START_POSITION_MS, defaults.startPositionMs)
                // A negative start throws IllegalArgumentException; a missing key falls back to
                // the unset default.
                Assertions.checkArgument(start >= 0L)
                builder.startPositionMs = start
                val end = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_END_POSITION_MS, defaults.endPositionMs)
                // Long.MIN_VALUE, media3's end-of-source value, is accepted alongside any
                // non-negative position, so an end of -5 throws while MIN_VALUE passes.
                Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0L)
                builder.endPositionMs = end
                builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow)
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition)
                builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame)
                return MediaItem.ClippingProperties(builder)
            }
            6 -> {
                // The URI is required, so a Bundle without it fails here with
                // NullPointerException; the other fields may be absent, giving null strings and
                // zero flags.
                val uri = bundle.getParcelable<Uri>(MediaItem.SubtitleConfiguration.FIELD_URI)!!
                val string = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_MIME_TYPE)
                val string1 = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_LANGUAGE)
                val i = bundle.getInt(MediaItem.SubtitleConfiguration.FIELD_SELECTION_FLAGS, 0)
                val i1 = bundle.getInt(MediaItem.SubtitleConfiguration.FIELD_ROLE_FLAGS, 0)
                val string2 = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_LABEL)
                val string3 = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_ID)
                val builder = MediaItem.SubtitleConfiguration.Builder(uri)
                builder.mimeType = string
                builder.language = string1
                builder.selectionFlags = i
                builder.roleFlags = i1
                builder.label = string2
                builder.id = string3
                return MediaItem.SubtitleConfiguration(builder)
            }
            else -> {
                val groupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.FIELD_GROUP_INDEX, -1)
                val tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.FIELD_TRACKS)
                val type = bundle.getInt(DefaultTrackSelector.SelectionOverride.FIELD_TRACK_TYPE, -1)
                // A missing group index or track type defaults to -1 and so fails this check;
                // tracks must then be present or construction throws NullPointerException.
                Assertions.checkArgument(groupIndex >= 0 && type >= 0)
                return DefaultTrackSelector.SelectionOverride(groupIndex, tracks!!, type)
            }
        }
    }

    /**
     * Runs synchronously on the subscribing thread and blocks for up to one minute waiting for the
     * response, so the scheduler it is subscribed on decides which thread waits.
     */
    override fun subscribe(e: ObservableEmitter<Any>) {
        ApiManager.getInstance()
        val deepStreamOrderHistoryApiUrl =
            TradeManager.getInstance().currentTradePair.getDeepStreamOrderHistoryApiUrl()
        val response: Any? = try {
            val params = HashMap<String, String>()
            val url = AppConfig.host("https://www.api-host.example/api/v1/") + deepStreamOrderHistoryApiUrl
            // The future serves as both the success and the error listener, so get() returns the
            // parsed body or throws when the request fails.
            val future = RequestFuture.newFuture<Any?>()
            val request: Request<Any?> = GsonRequest(url, params, future, future)
            // Removing the live host prefix leaves a relative path such as
            // api/v1/orders/orderHistory for the when below to match; a URL that does not contain
            // that host keeps its full form and reaches the else branch.
            val endpoint = url.replace(AppConfig.host("https://live.api-host.example/"), "")
            // Per-endpoint retry, timeout and priority settings
            val config = when (endpoint) {
                "api/v1/verifysecurecode",
                "api/v1/forgetaccountpin",
                "api/v1/resetpin",
                "api/v1/confirmforgetaccountpin",
                "api/v1/getaccount",
                AppConfig.host("https://www.api-host.example/api/v1/country"),
                "api/v1/verifyaccountpin",
                "api/v1/setuppin",
                "api/v1/accountstatuswhilepinreset",
                "api/v1/tradefees",
                "api/v1/verifyaccountcode",
                "api/v1/orders",
                "api/v1/registerdevice" ->
                    RequestPolicy(endpoint, false, 60000, Request.Priority.HIGH, false)

                "api/v1/updateusernotificationsetting",
                "api/v1/tradepairs",
                "api/v1/coin" ->
                    RequestPolicy(endpoint, false, 60000, Request.Priority.IMMEDIATE, false)

                "api/v1/orders/openorder",
                "api/v1/orders/openOrderSummary",
                "api/v1/verifypin",
                "api/v1/orders/orderSummary",
                "api/v1/orders/tradeHistory",
                "api/v1/confirmforgetpin",
                "api/v1/orders/orderHistory",
                "api/v1/requestforgetpin" ->
                    RequestPolicy(endpoint, false, 100, Request.Priority.HIGH, true)

                "api/v1/outgoingtransactionverifyotp",
                "api/v1/wallet/send",
                "api/v1/uploadprofilepic",
                "api/v1/verifysmscode",
                "api/v1/requestsmsverification",
                "api/v1/savesendingaddress",
                "api/v1/orders/instant",
                "api/v1/setoutgoingtransactionstatus",
                "api/v1/setaddresslable",
                "api/v1/wallet/balance",
                "api/v1/changepin" ->
                    RequestPolicy(endpoint, 60000, Request.Priority.LOW)

                "api/v1/getaccountdetails" ->
                    RequestPolicy(endpoint, 20000, Request.Priority.IMMEDIATE)

                else -> {
                    if (endpoint.contains(AppConfig.host("https://www.api-host.example/api/v1/"))) {
                        RequestPolicy("default url:" + endpoint, true, 30000, Request.Priority.NORMAL, false)
                    } else if (endpoint.contains(AppConfig.host("https://www.api-host.example/api/v1/"))) {
                        RequestPolicy(endpoint, true, 60000, Request.Priority.NORMAL, false)
                    } else if (!endpoint.contains("api/v1/coins") && !endpoint.contains("api/v1/tradepairs")
                        && !endpoint.contains("api/v1/configuration/country")
                    ) {
                        RequestPolicy("default url:" + endpoint, true, 30000, Request.Priority.NORMAL, true)
                    } else {
                        RequestPolicy(endpoint, false, 30000, Request.Priority.IMMEDIATE, false)
                    }
                }
            }
            // Retrying policies use the endpoint's time as the initial timeout with three retries
            // and a backoff multiplier of 1.0, so the timeout does not grow; the rest get a 30
            // second timeout with a retry count of -1.
            if (config.isRetry) {
                request.retryPolicy = DefaultRetryPolicy(config.retryTimeMs, 3, 1.0f)
            } else {
                request.retryPolicy = DefaultRetryPolicy(30000, -1, 0.0f)
            }
            // The request goes onto the application's shared queue; the one-minute wait below is a
            // separate limit from the per-request timeouts above.
            Ralrevik.getInstance().getRequestQueue().add(request)
            future.get(1L, TimeUnit.MINUTES)
        } catch (error: Exception) {
            // Any failure, including a timeout, an interruption or a request error, becomes null,
            // which leads to an empty list and a completion with no items rather than onError.
            null
        }
        // A body that is not an Array<TradeHistory> fails the cast and also yields an empty list.
        val list: List<TradeHistory> = try {
            if (response != null) {
                (response as Array<TradeHistory>).asList()
            } else {
                Collections.emptyList()
            }
        } catch (error: Exception) {
            Collections.emptyList()
        }
        // Reverses in place before emitting, so the last entry in the response is emitted first;
        // e.g. [A, B, C] is emitted as C, B, A.
        Collections.reverse(list)
        for (history in list) {
            e.onNext(history)
        }
        // Completion always follows, even after a failed request.
        e.onComplete()
    }

    /**
     * Kind 19 reacts only to true, enabling the metadata indexer; other kinds enable or disable
     * codeless event tracking to match the flag. Each branch first checks that the crash reporter
     * has not disabled that feature's class.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            19 -> if (enabled) {
                if (!CrashReporter.isDisabled(MetadataIndexer::class.java)) {
                    try {
                        try {
                            MetadataIndexer.enable() // its rule-update task is private in the served SDK; enable() runs it on FacebookSdk's executor
                        } catch (error: Exception) {
                            // Ordinary exceptions from enable() are only logged, while other
                            // Throwables reach the outer catch and go to the crash reporter.
                            com.facebook.internal.Utility.logd(MetadataIndexer::class.java.canonicalName, error)
                        }
                    } catch (error: Throwable) {
                        CrashReporter.handleThrowable(MetadataIndexer::class.java, error)
                    }
                }
            }

            else -> if (enabled) {
                if (!CrashReporter.isDisabled(CodelessManager::class.java)) {
                    try {
                        CodelessManager.enable()
                    } catch (error: Throwable) {
                        CrashReporter.handleThrowable(CodelessManager::class.java, error)
                    }
                }
            } else {
                if (!CrashReporter.isDisabled(CodelessManager::class.java)) {
                    try {
                        CodelessManager.disable()
                    } catch (error: Throwable) {
                        CrashReporter.handleThrowable(CodelessManager::class.java, error)
                    }
                }
            }
        }
    }

    /**
     * Passes both sizes unchanged to the Realm companion helper and returns its answer.
     */
    override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
        return Realm.Companion.b(totalBytes, usedBytes)
    }

    /**
     * Ignores the task, including whether it failed, and always returns the Int 403.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }
}
