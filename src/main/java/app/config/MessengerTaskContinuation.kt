/*
 * Pairs two static helpers with a success continuation for Play services tasks, and none of them
 * share state. The continuation passes a Bundle result through unchanged, except that a result
 * carrying the "google.messenger" key resolves to null. The back-press helper wraps a lambda in a
 * callback and registers it with or without a lifecycle owner, based on a bit mask. The enum
 * picker chooses one value from an allowed set, and a strict flag changes how it chooses.
 */
package app.config

import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object MessengerTaskContinuation : SuccessContinuation<Any?, Any?> {
    /**
     * Bit 1 of [defaultsMask] drops [lifecycleOwner]; bit 2 enables the callback.
     */
    @JvmStatic
    fun addBackPressedCallback(dispatcher: OnBackPressedDispatcher, lifecycleOwner: LifecycleOwner?, onBackPressed: Function1<OnBackPressedCallback, Unit>, defaultsMask: Int) {
        var owner = lifecycleOwner
        if ((defaultsMask and 1) != 0) {
            owner = null
        }
        // Example: mask 3 drops the owner and creates the callback enabled, while mask 0 keeps the
        // owner but creates the callback disabled.
        val enabled = (defaultsMask and 2) != 0
        val callback = object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = onBackPressed(this)
        }
        // With an owner, the dispatcher ties the callback to that lifecycle. Without one, the
        // callback stays registered until it is removed.
        if (owner != null) {
            dispatcher.addCallback(owner, callback)
        } else {
            dispatcher.addCallback(callback)
        }
    }

    /**
     * In strict mode returns [defaultValue], or, when it is null, the first of [fallback]
     * and [bestEffort] found in [allowed]; null is returned when [fallback] is allowed and
     * [defaultValue] is [bestEffort]. Otherwise picks from [allowed] together with [defaultValue].
     */
    @JvmStatic
    fun pickEnumValue(allowed: Set<Any?>, fallback: Enum<*>?, bestEffort: Enum<*>?, defaultValue: Any?, isStrict: Boolean): Any? {
        if (isStrict) {
            var actualValue: Enum<*>? = null
            if (allowed.contains(fallback)) {
                actualValue = fallback
            } else if (allowed.contains(bestEffort)) {
                actualValue = bestEffort
            }

            var result = defaultValue
            // Example: if fallback is allowed and defaultValue equals bestEffort, the result is
            // null. If defaultValue is null and only bestEffort is allowed, bestEffort is
            // returned.
            if (actualValue == fallback && result == bestEffort) {
                result = null
            } else if (result == null) {
                result = actualValue
            }
            return result
        } else {
            var options: Set<*> = allowed
            if (defaultValue != null) {
                // The plus operator returns a new ordered set with defaultValue appended after the
                // allowed elements. So first() yields the first allowed element, or defaultValue
                // only when allowed is empty.
                val extended: Set<*>? = allowed + defaultValue
                if (extended != null) {
                    options = extended
                }
            }
            // first() throws NoSuchElementException when allowed is empty and defaultValue is
            // null.
            return options.first()
        }
    }

    override fun then(result: Any?): Task<Any?> {
        // A null result passes straight through, and a result that is not a Bundle makes this cast
        // throw.
        val data = result as Bundle?
        if (data == null || !data.containsKey("google.messenger")) {
            return Tasks.forResult<Any?>(data)
        }
        return Tasks.forResult<Any?>(null)
    }
}
