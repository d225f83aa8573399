/*
 * Chooses from a Boolean between showing the notification items and a permission prompt that gets
 * the stored callback.
 */
package app.ui.cards

import androidx.compose.runtime.Composable

class ConditionalContent(private val onAction: () -> Unit) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(showIt: Boolean) {
        if (showIt) {
            showNotificationItems()
        } else {
            showPermissionPrompt(onAction)
        }
    }
}
