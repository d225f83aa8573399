/*
 * Runs one deferred action picked by the integer kind, casting the two captured values to the
 * types that kind expects and then acting on them. The runner holds no state of its own beyond its
 * three constructor fields, so any state it changes lives in the objects passed in as first and
 * second. The creator must pair each kind with values of matching types, because a mismatch fails
 * with ClassCastException only when run() executes. Any kind without its own branch, including
 * numbers not listed, falls to the final branch, which expects a Runnable as second.
 */
package app.dispatch3

/**
 * [Runnable] that runs one of several small tasks, chosen by [kind], on the
 * two captured values [first] and [second].
 */
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    /**
     * The casts in every branch are unchecked against the kind, so callers decide the pairing;
     * run() may also throw, as kind 7 does deliberately.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // The surface is released before the texture it was presumably built on.
            0 -> {
                (first as android.view.Surface).release()
                (second as android.graphics.SurfaceTexture).release()
            }
            1 -> {
                // The session state is reported for the wrapped callback, not for the holder
                // itself.
                val callback = first as camera.CaptureSessions.CameraCaptureCallback
                camera.CameraSessions.notifySessionState(
                    callback.wrapped,
                    second as android.hardware.camera2.CameraCaptureSession,
                )
            }
            2 -> {
                (first as camera.CameraManagerCompat.CameraCallbackHolder).callback
                    .onCameraUnavailable(second as String)
            }
            3 -> {
                (first as app.callbacks3.Camera2ControlState).setCompleter(second as futures.FutureAdapter.Completer<Any>)
            }
            4 -> {
                val renderer = first as tracking.TrackEvents.TrackEventHolder
                val data = second as tracking.TrackEvents.TrackEvent
                renderer.deliver(data)
            }
            6 -> {
                (first as fonts.FontLoader.TypefaceListener).onTypefaceRetrieved(second as android.graphics.Typeface)
            }
            // Logs the violation with its tag and then rethrows it, so run() ends with that
            // exception on whatever thread executes it.
            7 -> {
                val tag = first as String
                val violation = second as strictmode.StrictModeViolation
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            8 -> {
                val receiver = first as player.PlayerState
                val update = second as player.PlaybackLoop.PlayerUpdate
                // Acknowledgements accumulate across updates. For example, pending 3 minus an
                // update carrying 2 leaves 1, so only the discontinuity and play-when-ready
                // reasons below are recorded. A later update carrying 1 brings the count to 0 and
                // applies that update.
                receiver.pendingOperationAcks -= update.operationAcks
                if (update.hasDiscontinuity) {
                    // The discontinuity reason and flag persist until an update with zero pending
                    // acks consumes them, so an earlier update's discontinuity is not lost.
                    receiver.pendingDiscontinuityReason = update.discontinuityReason
                    receiver.hasPendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChange) {
                    receiver.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                // Apply the update once every pending operation is acknowledged.
                if (receiver.pendingOperationAcks == 0) {
                    val timeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset to -1 and 0.
                    if (!receiver.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        receiver.maskingWindowIndex = -1
                        receiver.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is assumed to be a PlaylistTimeline whose child
                        // timelines line up one-to-one with receiver.entries. checkState enforces
                        // equal counts before each entry gets its timeline.
                        val periods = (timeline as player.PlaylistTimeline)
                            .timelines
                            .toList()
                        checks.ViewBindings.checkState(periods.size == receiver.entries.size)
                        for (i in periods.indices) {
                            (receiver.entries[i] as player.PlayerState.PlaylistEntry).timeline =
                                periods[i] as androidx.media3.common.Timeline
                        }
                    }
                    var positionDiscontinuity = true
                    // Time unset unless a discontinuity position is known.
                    var discontinuityPositionUs = -9223372036854775807L
                    if (receiver.hasPendingDiscontinuity) {
                        // If the period and position match what was last reported, the pending
                        // discontinuity is not treated as a position jump.
                        if (update.playbackInfo.periodId == receiver.playbackInfo.periodId &&
                            update.playbackInfo.positionUs == receiver.playbackInfo.reportedPositionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val info = update.playbackInfo
                                // getPeriodByUid fills the shared receiver.period object in place,
                                // and the next line reads its window offset. For example,
                                // positionUs 5,000,000 plus positionInWindowUs 2,000,000 gives
                                // 7,000,000.
                                timeline.getPeriodByUid(info.periodId.periodUid, receiver.period)
                                discontinuityPositionUs = info.positionUs + receiver.period.positionInWindowUs
                            } else {
                                // For ads or an empty timeline, the raw period position is used
                                // without a window offset.
                                discontinuityPositionUs = update.playbackInfo.positionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before updatePlaybackInfo so the next update starts with
                    // no pending discontinuity.
                    receiver.hasPendingDiscontinuity = false
                    receiver.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        receiver.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        receiver.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false,
                    )
                }
            }
            9 -> {
                val holder = first as drm.SessionManager.SessionReference
                val format = second as androidx.media3.common.h_2
                val owner = holder.`this$0`
                // A session is acquired only while the owner is prepared (nonzero prepareCount)
                // and the reference is not released. The !! requires a playback looper whenever
                // that holds, and the holder is registered only after acquisition.
                if (owner.prepareCount != 0 && !holder.isReleased) {
                    val looper = owner.playbackLooper!!
                    holder.session = owner.acquireSession(looper, holder.eventDispatcher, format, false)
                    owner.sessionReferences.add(holder)
                }
            }
            10 -> {
                val holder = first as app.player.PlayerEvents.ExoPlayerRenderer
                val player = second as app.player.PlayerEvents
                // Forwards the holder's window index and media period id to the player.
                player.onSessionEvent(holder.windowIndex, holder.mediaPeriodId)
            }
            11 -> {
                val state = first as video.SurfaceOutput
                val surfaceTexture = second as android.graphics.SurfaceTexture
                val oldSurfaceTexture = state.surfaceTexture
                val oldSurface = state.surface
                // A new Surface wraps the incoming texture and is stored before listeners are
                // told, so they all receive the new surface.
                val surface = android.view.Surface(surfaceTexture)
                state.surfaceTexture = surfaceTexture
                state.surface = surface
                for (listener in state.listeners) {
                    listener.onSurfaceChanged(surface)
                }
                // The old texture and surface are released only after listeners have switched.
                // Both are null-checked, so the first texture installs without releasing anything.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            12 -> {
                val name = first as String
                val value = second as String
                // Tracks the name and value with an empty float vararg.
                analytics.ButtonEvents.Tracker.track(name, value, *FloatArray(0))
            }
            13 -> {
                val serviceReceiver = first as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
                val jobParameters = second as android.app.job.JobParameters
                // jobFinished with false tells JobScheduler the job needs no reschedule.
                serviceReceiver.jobFinished(jobParameters, false)
            }
            14 -> {
                val pr = first as components.PendingResults
                val callback = second as app.provider.ResultCallback<Any?>
                // Locking pr makes the null check and the add one step for any other code that
                // also locks pr. Until values exists, callbacks wait in pending; after that, each
                // callback's result is appended directly.
                synchronized(pr) {
                    if (pr.values == null) {
                        pr.pending.add(callback)
                    } else {
                        pr.values.add(callback.get())
                    }
                }
            }
            15 -> {
                val receiver = first as reports.ForcedSendTask
                val latch = second as java.util.concurrent.CountDownLatch
                try {
                    val transport = receiver.transport
                    val priority = eventtransport.TransportPriority.HIGHEST
                    // Only a TransportImpl has a context that can be re-prioritised to HIGHEST and
                    // uploaded. Any other transport just logs a warning, when WARN (level 5) is
                    // loggable for the tag.
                    if (transport is transportruntime.TransportImpl) {
                        transportruntime.TransportRuntime.getInstance().uploader.upload(
                            transport.transportContext.withPriority(priority),
                            1,
                        )
                    } else {
                        val tag = transportlog.LogTags.tag("ForcedSender")
                        if (android.util.Log.isLoggable(tag, 5)) {
                            android.util.Log.w(
                                tag,
                                java.lang.String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.",
                                    transport,
                                ),
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Sending is best effort; the latch is released either way.
                }
                // The countdown runs after the try, so a waiting thread is released whether the
                // upload succeeded, was skipped or threw an Exception.
                latch.countDown()
            }
            16 -> {
                val viewModel = first as cards.ui.CategoryViewModel
                val id = second as String
                // The category is fetched synchronously on the running thread and its result is
                // pushed into the cards state.
                val result = viewModel.repository.getCategory(id)
                viewModel.cards.update(result)
            }
            17 -> {
                val context = first as android.content.Context
                val task = second as app.factory.SdkInitTask
                val instance = task.sdkInstance
                // isEnabled is read once, so both ifs see the same value. A disabled instance only
                // logs and is neither initialised nor synced.
                val isEnabled = core2.SdkMetadata.isEnabled(instance)
                if (!isEnabled) {
                    sdklog.Logger3.print(
                        instance.logger,
                        0,
                        app.factory.DeviceEventLog.INSTANCE,
                        3,
                    )
                } else {
                    core2.SdkMetadata.initialize(context, instance)
                }
                if (isEnabled) {
                    // Syncs only after initialize has run for an enabled instance.
                    val repo = app.factory.ComponentCache
                        .getRepositoryComponent(context, task.sdkInstance)
                    repo.sync()
                }
            }
            18 -> {
                val handler = first as configuration.ConfigurationHandler
                val context = second as android.content.Context
                sdklog.Logger3.print(
                    handler.sdkInstance.logger,
                    0,
                    configuration.ConfigurationLogger(handler),
                    3,
                )
                val sdkInstance = handler.sdkInstance
                try {
                    val useLocalConfiguration =
                        sdkInstance.instanceMeta.instanceId.isBlank()
                    // With a blank instance id, only a log line is printed and no configuration is
                    // read or delivered to the handler.
                    if (useLocalConfiguration) {
                        sdklog.Logger3.print(
                            sdkInstance.logger,
                            0,
                            configuration.ConfigurationFetcher(handler),
                            3,
                        )
                    } else {
                        val config = app.factory.ComponentCache
                            .getRepositoryComponent(context, sdkInstance)
                            .readConfig()
                        handler.onConfigurationLoaded(context, config)
                    }
                } catch (t: Throwable) {
                    // Every Throwable is caught, including errors. A SecurityConfigException is
                    // printed through Logger3 with its own message, while anything else goes
                    // through the logger's log call with the throwable attached.
                    if (t is app.security.SecurityConfigException) {
                        sdklog.Logger3.print(
                            sdkInstance.logger,
                            1,
                            configuration.ConfigurationErrorLogger(handler),
                            2,
                        )
                    } else {
                        sdkInstance.logger.log(
                            1,
                            t,
                            configuration.ConfigurationFailureLogger(handler),
                        )
                    }
                }
            }
            19 -> {
                val eInstance = first as sdkmodel.SdkInstance
                val context = second as android.content.Context
                // The controller lookup sits outside the try, so a failure there leaves run()
                // instead of being logged.
                val holder = app.inapp.InAppRepositoryHolder
                    .getController(eInstance)
                try {
                    val containerContextWrapper = app.inapp.InAppRepositoryHolder.getRepository(
                        context,
                        holder.sdkInstance,
                    )
                    // The repository is obtained before the enabled check. It is marked loaded
                    // only after holder.load succeeds for an enabled module.
                    if (app.inapp.InAppMetaFactory.isModuleEnabled(
                            context,
                            holder.sdkInstance,
                        )
                    ) {
                        holder.load(context)
                        containerContextWrapper.markLoaded()
                    }
                } catch (t: Throwable) {
                    holder.sdkInstance.logger.log(
                        1,
                        t,
                        app.inapp.PushFailureLogger(holder),
                    )
                }
            }
            20 -> {
                val handler = first as app.inapp.InAppDisplayHandler
                val context = second as android.content.Context
                handler.handle(context)
            }
            21 -> {
                val target = first as android.view.View
                val tray = second as app.image.ControllerView
                // Visibility 8 is View.GONE, so an already hidden view is left as is without
                // animating.
                if (target.getVisibility() != 8) {
                    val animation = android.view.animation.AnimationUtils.loadAnimation(
                        tray.context,
                        2130771997,
                    )
                    // A 300 ms duration overrides whatever the loaded animation declared.
                    // fillAfter false keeps the end state from sticking once the view is gone.
                    animation.setDuration(300L)
                    animation.setFillAfter(false)
                    target.setAnimation(animation)
                    target.setVisibility(8)
                }
            }
            22 -> {
                val client = first as io.sentry.C_2
                val options = second as io.sentry.SentryOptions
                client.p(options.getFlushTimeoutMillis())
            }
            23 -> {
                val breadcrumbs = first as io.sentry.android.core.b_2
                val activity = second as android.app.Activity
                breadcrumbs.a.a.a(activity)
            }
            24 -> {
                val sender = first as io.sentry.android.core.m_2
                val event = second as io.sentry.J_2
                sender.e = sender.f(event, true, null)
            }
            25 -> {
                val writer = first as io.sentry.cache.e_2
                val tags = second as MutableMap<*, *>
                writer.i(tags, "tags.json")
            }
            else -> {
                // Every kind without its own branch lands here. The first value must be this cache
                // type and the second a Runnable.
                val task = first as io.sentry.cache.f_2
                val runnable = second as Runnable
                // Any Throwable from the wrapped runnable is caught and reported at ERROR level,
                // so it never escapes run().
                try {
                    runnable.run()
                } catch (t: Throwable) {
                    task.a.getLogger().b(
                        io.sentry.SentryLevel.ERROR,
                        "Serialization task failed",
                        t,
                    )
                }
            }
        }
    }
}
