/*
 * Bundles several unrelated callbacks into one class: each interface method casts arg0 and arg1 to
 * the types it needs and passes work on to them, and only accept reads kind to pick its target.
 * The larger pieces load a batch of stored events with their metadata from event_metadata, and
 * build video track candidates marked by whether they fit the bound size. A pair of arguments of
 * the wrong type for the method called fails at the cast with ClassCastException.
 */
package app.callbacks3

import analytics.ReferrerListener
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.media3.common.t_2
import call.CallObserver
import app.ui.webview.CameraPermissionCallback
import app.ui.webview.FileChooserRetryCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.common.collect.S_2
import com.google.common.collect.w_2
import delivery.TransportPriority
import events.PlayerEventListener
import handler.HandlerBinding
import io.sentry.hints.j_2
import io.sentry.o0_2
import io.sentry.q_2
import permission.PermissionGrantHandler
import playback.ListenerList
import app.ui.dialog2.StatusDialog
import relay.EmitterRelay
import relay.RelayEmitter
import request.RequestTask
import scheduling.Uploader
import shared.MultiCallback
import storage.EventStore
import storage.StoredEvent
import storage.StoredEventValue
import stream.Source
import subscription.OnSubscribe
import sync.Guard
import tasks.SuccessListener
import tracks.TrackPicker
import transport.DeliveryContext
import ralrevik.application.ui.webview.BankWebViewActivity
import java.io.File

class CallbackAdapter(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
) : ListenerList.Event, TrackPicker.Candidate.Factory, SuccessListener, Guard.CriticalSection, EventStore.Function,
    io.sentry.util.d_2.a_2, OnSubscribe, StatusDialog.ConfirmListener {

    /**
     * The RelayEmitter is stored on the EmitterRelay before start is called, so the relay already
     * holds the same wrapper that the CallObserver receives.
     */
    override fun subscribe(emitter: Source.Emitter) {
        val builder = arg0 as EmitterRelay
        val message = arg1 as RequestTask

        val wrapped = RelayEmitter(emitter)
        builder.emitter = wrapped
        val binding = HandlerBinding(message.config, message.handler)
        message.start(CallObserver(message.client, wrapped, binding))
    }

    /**
     * Kinds 6 and 7 pass the file and hint to the static d of q_2 or o0_2. Every other kind goes
     * to the transport branch, so an unexpected kind is not rejected but cast to those types.
     */
    override fun accept(o1: Any) {
        when (kind) {
            6 -> q_2.d(arg0 as q_2, arg1 as File, o1 as j_2)
            7 -> o0_2.d(arg0 as o0_2, arg1 as File, o1 as j_2)
            else -> {
                io.sentry.transport.b_2.b_3.a(
                    arg0 as io.sentry.transport.b_2.b_3,
                    arg1 as io.sentry.transport.m_2,
                    o1 as io.sentry.hints.m_2,
                )
            }
        }
    }

    /**
     * Returns up to loadBatchSize events, taking the context's own priority first and then the
     * other priorities in enum order. Each event that has event_metadata rows is replaced by a
     * copy that carries them.
     */
    override fun apply(o1: Any?): Any? {
        val store = arg0 as EventStore
        val context = arg1 as DeliveryContext
        val database = o1 as SQLiteDatabase
        val config = store.config
        val list = store.loadEvents(database, context, config.loadBatchSize())

        // Fill the rest of the batch with events of the other priorities
        for (priority in TransportPriority.values()) {
            // The context's own priority was loaded above and is skipped here. For example, with a
            // batch size of 50 and 30 events loaded, the next priority is asked for at most 20,
            // and the loop stops once the batch is full.
            if (priority != context.priority()) {
                val remaining = config.loadBatchSize() - list.size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }

        // Filled by the MultiCallback from the cursor rows; the loop below reads each entry as the
        // set of Metadata for one event id.
        val metadataByEvent = HashMap<Any?, Any?>()
        // Builds a comma-separated IN list of the loaded ids, e.g. ids 4, 9 and 12 give event_id
        // IN (4,9,12).
        val query = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            query.append((list[i] as StoredEvent).id())
            if (i < list.size - 1) {
                query.append(',')
            }
        }
        query.append(')')
        EventStore.readCursor(
            database.query("event_metadata", arrayOf("event_id", "name", "value"), query.toString(), null, null, null, null),
            MultiCallback(metadataByEvent, 17),
        )

        // Attach the loaded metadata to each event that has any
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            if (!metadataByEvent.containsKey(event.id())) {
                continue
            }
            val eventBuilder = event.event().toBuilder()
            for (metadata in metadataByEvent[event.id()] as Set<EventStore.Metadata>) {
                eventBuilder.addMetadata(metadata.key, metadata.value)
            }
            // iterator.set swaps the element in place, so the event keeps its id, context and list
            // position while gaining the metadata.
            iterator.set(StoredEventValue(event.id(), event.context(), eventBuilder.build()))
        }
        return list
    }

    override fun create(
        rendererIndex: Int,
        trackGroup: t_2,
        supportFlags: IntArray,
    ): S_2<TrackPicker.VideoCandidate> {
        val policy = arg0 as TrackPicker.Settings
        val viewportSize = arg1 as IntArray
        val viewportWidth = viewportSize[rendererIndex]

        val maxVideoWidth = policy.boundWidth
        val maxVideoHeight = policy.boundHeight
        // Stays Int.MAX_VALUE when either bound is Int.MAX_VALUE or no track qualifies, and then
        // every track is marked supported below.
        var viewportMinCodecArea = Int.MAX_VALUE

        // Smallest pixel count among the tracks that still cover the bounds
        if (maxVideoWidth != Int.MAX_VALUE && maxVideoHeight != Int.MAX_VALUE) {
            val sourcePixels = trackGroup.a

            for (index in 0 until sourcePixels) {
                val sourceTrack = trackGroup.d[index]
                val sourceWidth = sourceTrack.H
                if (sourceWidth <= 0) {
                    continue
                }

                val sourceHeight = sourceTrack.I
                if (sourceHeight <= 0) {
                    continue
                }

                val fittedSize: Point
                val constrainedLongEdge: Int
                val constrainedShortEdge: Int

                // When orientation swapping is allowed and the track's portrait or landscape shape
                // differs from the bounds', the two bounds are exchanged; e.g. a 1080x1920 track
                // against 1280x720 bounds is fitted to 720x1280.
                if (!policy.allowOrientationSwap || (sourceWidth <= sourceHeight) == (maxVideoWidth <= maxVideoHeight)) {
                    constrainedLongEdge = maxVideoWidth
                    constrainedShortEdge = maxVideoHeight
                } else {
                    constrainedLongEdge = maxVideoHeight
                    constrainedShortEdge = maxVideoWidth
                }

                // Compares aspect ratios by cross-multiplying, scales to the limiting edge and
                // rounds the other edge up. E.g. 1920x1080 into 1280x720: 1920*720 equals
                // 1080*1280, so height = (1382400 + 1919) / 1920 = 720.
                if (sourceWidth * constrainedShortEdge >= sourceHeight * constrainedLongEdge) {
                    val fittedHeight = (sourceHeight * constrainedLongEdge + sourceWidth - 1) / sourceWidth
                    fittedSize = Point(constrainedLongEdge, fittedHeight)
                } else {
                    val fittedWidth = (sourceWidth * constrainedShortEdge + sourceHeight - 1) / sourceHeight
                    fittedSize = Point(fittedWidth, constrainedShortEdge)
                }

                val trackWidth = sourceTrack.H
                val trackCodecArea = trackWidth * sourceHeight
                // The track must reach 98% of the fitted size on both edges (1254x705 for a
                // 1280x720 fit) and have a smaller area than the best so far.
                if (trackWidth < (fittedSize.x * 0.98f).toInt()
                    || sourceHeight < (fittedSize.y * 0.98f).toInt()
                    || trackCodecArea >= viewportMinCodecArea
                ) {
                    continue
                }

                viewportMinCodecArea = trackCodecArea
            }
        }

        val orderedCapabilities = w_2.a_2<TrackPicker.VideoCandidate>()
        val sourcePixels = trackGroup.a
        var index = 0

        while (index < sourcePixels) {
            val track = trackGroup.d[index]
            val pixelCount = if (track.H == -1 || track.I == -1) {
                -1
            } else {
                track.H * track.I
            }
            val supported = viewportMinCodecArea == Int.MAX_VALUE
                    || (pixelCount != -1 && pixelCount <= viewportMinCodecArea)
            val formatSupport = supportFlags[index]

            orderedCapabilities.c(
                TrackPicker.VideoCandidate(rendererIndex, trackGroup, index, policy, formatSupport, viewportWidth, supported)
            )

            index += 1
        }

        return orderedCapabilities.g()
    }

    /**
     * Copies both timestamps into metaData and pushes the referrer string through the controller;
     * installReferrerSent is set only after the push returns.
     */
    override fun onSuccess(o1: Any) {
        val callback = arg0 as ReferrerListener
        val referrerClient = arg1 as InstallReferrerClient
        val referrerDetails = o1 as ReferrerDetails
        val manager = callback.manager

        try {
            val data = referrerDetails.installReferrer
            val f = manager.metaData
            val config = manager.config

            f.referrerClickTime = referrerDetails.referrerClickTimestampSeconds
            f.installTime = referrerDetails.installBeginTimestampSeconds
            manager.controller.pushInstallReferrer(data)
            f.installReferrerSent = true
            config.logger.debug(config.accountId, "Install Referrer data set [Referrer URL-$data]")
        } catch (exception: NullPointerException) {
            val config = manager.config
            config.logger.debug(
                config.accountId,
                "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + exception.message
            )
            // On a NullPointerException the connection is ended and installReferrerSent is set
            // false, even if it had already been set true.
            referrerClient.endConnection()
            manager.metaData.installReferrerSent = false
        }
    }

    /**
     * Requests CAMERA. A grant runs FileChooserRetryCallback with the same chooser params, a
     * denial runs CameraPermissionCallback, and the request is kept on the activity.
     */
    override fun onConfirm() {
        val webViewActivity = arg0 as BankWebViewActivity
        val params = arg1 as WebChromeClient.FileChooserParams

        val request = if (webViewActivity != null) {
            PermissionGrantHandler(webViewActivity, arrayOf("android.permission.CAMERA"))
        } else {
            PermissionGrantHandler(null as Fragment?, arrayOf("android.permission.CAMERA"))
        }
        request.onGrantedListener = FileChooserRetryCallback(webViewActivity, params)
        request.onDeniedListener = CameraPermissionCallback(webViewActivity)
        request.request(1)
        webViewActivity.permissionRequest = request
    }

    /**
     * Records every window from arg1 in the Uploader's store; there is no result to return.
     */
    override fun execute(): Any? {
        val player = arg0 as Uploader
        val windows = arg1 as Iterable<*>
        player.store.recordAll(windows)
        return null
    }

    /**
     * Ignores arg0 and arg1 and just calls handleEvent on the passed listener.
     */
    override fun invoke(o1: Any) {
        val longPressAction = o1 as PlayerEventListener
        longPressAction.handleEvent()
    }
}
