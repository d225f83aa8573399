package app.amount

import androidx.compose.ui.text.input.TextFieldValue
import app.nav.graph.Destination
import beldenor.BeldeNorStatus

/**
 * Kinds 0, 1 and 3 pass the field's text, kind 2 always passes 0, and any other kind passes a
 * BeldeNor destination.
 */
class CallbackRouter(private val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> callback((p1 as TextFieldValue).text)
            1 -> callback((p1 as TextFieldValue).text)
            2 -> callback(0)
            3 -> callback((p1 as TextFieldValue).text)
            else -> callback(Destination.BeldeNor(p1 as BeldeNorStatus))
        }
    }
}
