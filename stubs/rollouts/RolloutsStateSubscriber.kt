// Plain stand-in for Firebase Remote Config's rollouts-state subscriber (firebase-remoteconfig-interop, not served here); only what the merged dispatcher cases call.
package rollouts

/** Told of the active rollouts. */
interface RolloutsStateSubscriber {
    fun onRolloutsStateChanged(rolloutsState: Any?) {}
}
