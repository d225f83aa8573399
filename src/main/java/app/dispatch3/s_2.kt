package app.dispatch3

import rollouts.RolloutsStateSubscriber

/**
 * Merged R8 runnable: [kind] selects what [run] does with [target] and [argument].
 * Kind 22 tells a Remote Config rollouts subscriber ([target]) the active rollouts state ([argument]).
 */
class s_2(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as RolloutsStateSubscriber).onRolloutsStateChanged(argument)
        }
    }
}
