/*
 * Holds in-app state shared by the whole process: a weak handle on the current activity, and
 * per-activity sets of nudge positions that are still being prepared or already shown. It also
 * keeps a visibility flag for other in-app views. A position is first put in the processing set by
 * addProcessingNudgePosition. addInAppToViewHierarchy then moves it to the visible set when the
 * view is attached, and clearNudgesCache drops both sets for an activity. All position maps are
 * keyed by activity class name, the same string getCurrentActivityName returns. When the app goes
 * to the background, every repository's show state is reset and each registered controller is torn
 * down and gets its jobs rescheduled.
 */
package app.inapp

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import executor.ExecutableJob
import errors.NoActivityException
import app.image.clearViewFocus
import app.image.request.CampaignPayload
import app.image.request.InAppCampaign
import app.image.scheduleInAppRefresh
import app.lifecycle.AppBackgroundListener
import app.logging.Logger
import sdk.SdkInstance
import app.position.InAppPosition
import app.state.ShowState
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * A singleton, so every caller and SDK instance shares these maps and locks; it receives
 * background events through onAppBackground.
 */
internal object InAppModuleManager : AppBackgroundListener {

    /**
     * Guards writes to isVisible.
     */
    private val visibilityLock = Any()

    /**
     * Held for the whole of addInAppToViewHierarchy, so two views are never attached and recorded
     * at the same time.
     */
    private val nudgeLock = Any()

    /**
     * Serialises resetShowInAppShowState across threads.
     */
    private val resetLock = Any()

    private val shownCampaignIds = HashSet<String>()

    /**
     * Maps an activity class name to positions reserved for a nudge that is not yet attached; only
     * single calls on the outer map are synchronized, not the inner sets.
     */
    private val processingNudgePositions = Collections.synchronizedMap(HashMap<String, MutableSet<InAppPosition>>())

    /**
     * Maps an activity class name to positions whose nudge view has been attached.
     */
    private val visibleNudgePositions = Collections.synchronizedMap(HashMap<String, MutableSet<InAppPosition>>())

    private var isVisible = false

    /**
     * A weak reference, so the activity can still be garbage-collected; readers get null once that
     * happens.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private val pendingLock = Any()

    internal fun getCurrentActivity(): Activity? = currentActivity?.get()

    /**
     * Throws NoActivityException when no activity is held or it has been collected.
     */
    internal fun requireCurrentActivity(): Activity = currentActivity?.get() ?: throw NoActivityException()

    /**
     * Returns the fully qualified class name, or null under the same conditions as
     * getCurrentActivity.
     */
    internal fun getCurrentActivityName(): String? {
        val name = currentActivity?.get()?.let {
            val activityName = it.javaClass.name
            Logger.print { "InApp_8.2.0_InAppModuleManager getCurrentActivityName() : Activity Name: $activityName" }
            return@let activityName
        }
        return name
    }

    internal fun requireCurrentActivityName(): String {
        return getCurrentActivityName() ?: throw IllegalStateException("Current activity name is null")
    }

    /**
     * Counts visible nudges, not processing ones, and returns true once three or more positions
     * are recorded: a set of size 3 gives true, size 2 gives false, and an unknown activity gives
     * false.
     */
    internal fun isNudgePositionProcessing(currentActivityName: String): Boolean {
        val nudgePositionsVisibleOnCurrentScreen = visibleNudgePositions[currentActivityName] ?: return false
        Logger.print { "InApp_8.2.0_InAppModuleManager isNudgePositionProcessing(): visible nudges: ${nudgePositionsVisibleOnCurrentScreen.size}" }
        return (nudgePositionsVisibleOnCurrentScreen.size >= 3)
    }

    /**
     * Returns false when the activity has no entry.
     */
    internal fun isNudgePositionVisible(position: InAppPosition, activityName: String): Boolean {
        val isVisible = visibleNudgePositions[activityName]?.contains(position) ?: false
        Logger.print { "InApp_8.2.0_InAppModuleManager isNudgePositionVisible(): $position : $isVisible : $activityName}" }
        return isVisible
    }

    /**
     * Creates the set the first time an activity is seen; adding a position that is already
     * present leaves the set unchanged.
     */
    internal fun addProcessingNudgePosition(position: InAppPosition, activityName: String) {
        Logger.print { "InApp_8.2.0_InAppModuleManager addProcessingNudgePosition(): position: $position activity: $activityName" }
        if (processingNudgePositions.containsKey(activityName)) {
            processingNudgePositions[activityName]?.add(position)
        } else {
            processingNudgePositions[activityName] = mutableSetOf(position)
        }
    }

    /**
     * Does nothing when the activity has no entry or the position is absent.
     */
    internal fun removeProcessingNudgePosition(position: InAppPosition, currentActivityName: String) {
        Logger.print { "InApp_8.2.0_InAppModuleManager removeProcessingNudgePosition() : Removing from position: $position" }
        processingNudgePositions[currentActivityName]?.remove(position)
    }

    internal fun updateInAppVisibility(isVisible: Boolean) {
        Logger.print { "InApp_8.2.0_InAppModuleManager updateInAppVisibility(): Visibility State: $isVisible" }
        synchronized(visibilityLock) {
            this.isVisible = isVisible
        }
    }

    /**
     * Returns false if any step throws, such as the CampaignPayload cast or a missing current
     * activity; by then root.addView may already have run.
     */
    internal fun addInAppToViewHierarchy(
        root: FrameLayout,
        view: View,
        payload: InAppCampaign,
        sdkInstance: SdkInstance,
        activityName: String
    ): Boolean {
        synchronized(nudgeLock) {
            try {
                Logger.print { "InApp_8.2.0_InAppModuleManager addInAppToViewHierarchy(): showing campaign ${payload.campaignId} " }
                // Focus is cleared from the root's focused child before the new view is attached.
                clearViewFocus(root.focusedChild, sdkInstance)
                root.addView(view)

                // Non-intrusive payloads are tracked by position and campaign id; any other
                // template only sets the visibility flag to true.
                if (payload.templateType == "NON_INTRUSIVE") {
                    // Moves the position from processing to visible under the activityName
                    // argument.
                    updateVisibleNudgePosition((payload as CampaignPayload).position, activityName)
                    val inAppRepository = InAppRepositoryHolder.getRepository(sdkInstance)
                    val campaignId = payload.campaignId
                    // Campaign ids are keyed by the current activity's name, not by the
                    // activityName argument; with no activity held this throws, and the catch
                    // turns that into false.
                    val currentActivityName = requireCurrentActivityName()
                    // Remember which campaigns are shown on the current screen
                    val campaignPosition = inAppRepository.campaignPosition
                    if (campaignPosition.containsKey(currentActivityName)) {
                        campaignPosition[currentActivityName]?.add(campaignId)
                    } else {
                        campaignPosition[currentActivityName] = mutableSetOf(campaignId)
                    }
                } else {
                    updateInAppVisibility(true)
                }
            } catch (t: Throwable) {
                Logger.print(1) { "InApp_8.2.0_InAppModuleManager addInAppToViewHierarchy(): " }
                return false
            }
        }
        return true
    }

    /**
     * Forgets all nudge state for one activity: both position maps and that activity's
     * campaignPosition entry in every repository.
     */
    internal fun clearNudgesCache(activityName: String) {
        Logger.print { "InApp_8.2.0_InAppModuleManager clearNudgesCache() : Activity name: $activityName" }
        if (processingNudgePositions.containsKey(activityName)) {
            processingNudgePositions.remove(activityName)
        }
        if (visibleNudgePositions.containsKey(activityName)) {
            visibleNudgePositions.remove(activityName)
        }
        InAppRepositoryHolder.instances.forEach {
            val inAppRepository = it.value
            inAppRepository.campaignPosition.remove(activityName)
        }
    }

    internal fun resetShowInAppShowState() {
        try {
            synchronized(resetLock) {
                Logger.print { "InApp_8.2.0_InAppModuleManager resetShowInAppShowState() : Resetting show state." }
                InAppRepositoryHolder.instances.forEach {
                    val inAppRepository = it.value
                    // Each repository gets its own new ShowState built from null and -1, not one
                    // shared instance.
                    val showState = ShowState(null, -1)
                    inAppRepository.showState = showState
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "InApp_8.2.0_InAppModuleManager resetShowInAppShowState(): " }
        }
    }

    /**
     * Called only from addInAppToViewHierarchy, while nudgeLock is held.
     */
    private fun updateVisibleNudgePosition(position: InAppPosition, activityName: String) {
        Logger.print { "InApp_8.2.0_InAppModuleManager updateVisibleNudgePosition(): position: $position activity: $activityName" }
        processingNudgePositions[activityName]?.remove(position)
        if (visibleNudgePositions.containsKey(activityName)) {
            visibleNudgePositions[activityName]?.add(position)
        } else {
            visibleNudgePositions[activityName] = mutableSetOf(position)
        }
    }

    override fun onAppBackground(context: Context) {
        Logger.print { "InApp_8.2.0_InAppModuleManager onAppBackground() : " }
        // Double-checked creation: the unlocked read avoids locking once an instance exists, and
        // the re-read under the lock stops two threads from creating separate handlers.
        val configurationChangeHandler = ConfigurationChangeHandler.instance
            ?: synchronized(ConfigurationChangeHandler::class.java) {
                val handler = ConfigurationChangeHandler.instance ?: ConfigurationChangeHandler()
                ConfigurationChangeHandler.instance = handler
                handler
            }
        val activityData = configurationChangeHandler.configurationState
        // Clears the remembered activity name and sets the orientation to -1.
        activityData.activityName = null
        activityData.activityOrientation = -1
        resetShowInAppShowState()
        // Each controller is handled in its own try, so a failure in one does not stop the rest.
        InAppRepositoryHolder.controllers.forEach { entry ->
            val sdkInstance = entry.value.sdkInstance
            try {
                sdkInstance.logger.print { entry.value.TAG + " appInBackground() : will reset controller" }
                entry.value.logout()
                InAppRepositoryHolder.getRepository(sdkInstance).also {
                    // Marks the repository as not initialised and empties its cached campaigns.
                    it.isInitialised = false
                    it.cachedCampaigns.clear()
                }
                // Skipped when the controller has no executor.
                entry.value.executorService?.shutdown()
                // Two jobs are stored and scheduled for this instance, then an in-app refresh is
                // scheduled with the same context.
                sdkInstance.scheduler.storeAndSchedule(
                    ExecutableJob("TEST_IN_APP_EVENT_SYNC_TASK", false, InAppRunnable(sdkInstance, context))
                )
                sdkInstance.scheduler.storeAndSchedule(
                    ExecutableJob("INAPP_UPLOAD_STATS_TASK", true, InAppStatsRunnable(sdkInstance, context))
                )
                scheduleInAppRefresh(context, sdkInstance)
            } catch (t: Throwable) {
                sdkInstance.logger.print(1, t) { entry.value.TAG + " appInBackground() : " }
            }
        }
    }
}
