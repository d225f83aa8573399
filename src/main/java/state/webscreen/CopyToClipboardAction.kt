/*
 * Puts the given text on the shared state's clipboard as an AnnotatedString.
 */
package state.webscreen

import androidx.compose.ui.text.AnnotatedString

class CopyToClipboardAction(
    private val state: WebScreenState,
    private val text: String
) {
    suspend operator fun invoke() {
        state.clipboard.setText(AnnotatedString(text))
    }
}
