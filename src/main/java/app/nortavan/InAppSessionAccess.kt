package app.nortavan

import app.inapp.InAppRepositoryHolder
import inappsession.InAppDisplayHandler
import inappsession.InAppSessionState
import inappsession.InAppSessions
import sdk.SdkInstance

/** The test in-app session of this SDK instance. */
internal fun InAppRepositoryHolder.getSessionState(sdkInstance: SdkInstance): InAppSessionState =
    InAppSessions.sessionState(sdkInstance)

/** The in-app display handler of this SDK instance. */
internal fun InAppRepositoryHolder.getDisplayHandler(sdkInstance: SdkInstance): InAppDisplayHandler =
    InAppSessions.displayHandler(sdkInstance)

private val nortaVanEventProcessors = HashMap<String, NortaVanEventProcessor>()

/** One test in-app event processor per app id, created on first request. */
internal fun InAppRepositoryHolder.getNortaVanEventProcessor(sdkInstance: SdkInstance): NortaVanEventProcessor =
    synchronized(nortaVanEventProcessors) {
        nortaVanEventProcessors.getOrPut(sdkInstance.instanceMeta.instanceId) { NortaVanEventProcessor(sdkInstance) }
    }
