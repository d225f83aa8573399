// Plain stand-in for Firebase Remote Config's interop registry (firebase-remoteconfig-interop, not served here); only what the merged dispatcher cases call.
package remoteconfig

import rollouts.RolloutsStateSubscriber

/** Where rollouts-state subscribers sign up. */
fun interface SubscriptionRegistry {
    fun registerSubscriber(subscriber: RolloutsStateSubscriber)
}
