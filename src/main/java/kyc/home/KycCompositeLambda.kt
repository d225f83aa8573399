/*
 * Two callbacks share one class, and the constructor used sets kind to pick the branch that invoke
 * runs. With kind 0 it fills an EventPayload with the analytics map and the reattempt count and
 * type. With kind 1 it filters digit input typed into a MutableState and calls onDone once the
 * text reaches number characters.
 */
package kyc.home

import app.setup.EventPayload
import androidx.compose.runtime.MutableState

class KycCompositeLambda : (Any?) -> Unit {

    /**
     * 0 marks the analytics form and 1 the input form; first and second hold different types in
     * each, so invoke casts them back by kind.
     */
    val kind: Int
    val first: Any
    /**
     * Reattempt count in the analytics form, but the exact required input length in the input
     * form.
     */
    val number: Int
    val second: Any

    constructor(number: Int, analyticsParam: Map<String, String>, type: String) {
        kind = 0
        first = analyticsParam
        this.number = number
        second = type
    }

    constructor(number: Int, onDone: (String) -> Unit, value: MutableState<String>) {
        kind = 1
        this.number = number
        first = onDone
        second = value
    }

    /**
     * p1 must match the kind: an EventPayload for kind 0 and a String for kind 1, or the cast
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val analyticsParam = first as Map<String, String>
                val type = second as String
                val eventPayload = p1 as EventPayload
                eventPayload.ga4Enabled = false
                eventPayload.addParams(analyticsParam)
                eventPayload.addField(number, "reattempt_count")
                eventPayload.addField(type, "reattempt_type")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onDone = first as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val value = second as MutableState<String>
                var text = p1 as String
                // Blank input clears the field; input that is too long or fails the check keeps the old value
                if (text.isBlank()) {
                    text = ""
                } else if (text.length <= number && text.toIntOrNull() != null) {
                    if (text.length == number) {
                        onDone(text)
                    }
                } else {
                    text = value.value
                }
                value.value = text
            }
        }
    }
}
