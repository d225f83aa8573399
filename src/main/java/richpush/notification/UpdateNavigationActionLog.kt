/*
 * Lazily builds an updateNavigationAction() log line from a fixed tag and the action's string
 * form.
 */
package richpush.notification

import push.actions.NavigationAction

internal class UpdateNavigationActionLog(private val navigationAction: NavigationAction) :
    () -> String {
    override fun invoke(): String {
        return "RichPush_5.0.1_DefaultActionUpdater updateNavigationAction() : Navigation Action: $navigationAction"
    }
}
