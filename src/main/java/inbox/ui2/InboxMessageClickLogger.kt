/*
 * Function object returning the ActionHandler tag plus the handleInboxMessageClick prefix.
 */
package inbox.ui2

internal class InboxMessageClickLogger(val actionHandler: ActionHandler) : () -> String {
    override fun invoke(): String = "${actionHandler.tag} handleInboxMessageClick() : "
}
