/*
 * A function object that writes into a shared MutableState, casting the value to String for kind 0
 * and to TextLayoutResult otherwise.
 */
package app.profile.appearance

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Unit {
        override operator fun invoke(value: Any?) {
            when (kind) {
                0 -> state.value = value as String
                else -> state.value = value as TextLayoutResult
            }
        }
    }
