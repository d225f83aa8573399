// Plain stand-in for Firebase Remote Config's rollouts-state publishing (not served here); only what the merged dispatcher cases call.
package com.google.firebase.remoteconfig.internal.rollouts

import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.concurrent.Executor

/** Builds the rollouts state of an activated config. */
class RolloutsStateFactory {
    fun getActiveRolloutsState(container: ConfigContainer): Any? = container
}

/** Tells subscribers the active rollouts, each on [executor]. */
class RolloutsStateSubscriptionsHandler {
    @JvmField
    val rolloutsStateFactory = RolloutsStateFactory()
    @JvmField
    val subscribers: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap())
    @JvmField
    val executor: Executor = Executor { it.run() }
}
