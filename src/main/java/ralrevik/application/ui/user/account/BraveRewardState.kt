/*
 * Reward section state: either Empty, or data saying whether the section is visible and connected.
 */
package ralrevik.application.ui.user.account

sealed class BraveRewardState {
    object Empty : BraveRewardState()
    data class BraveRewardData(
        val isVisible: Boolean,
        val isConnected: Boolean
    ) : BraveRewardState()

}
