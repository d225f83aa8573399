/*
 * Function object giving the handleInboxMessageClick log message for when no intent is found.
 */
package inbox.ui2

internal class InboxMessageClickIntentNotFoundLogger(val actionHandler: ActionHandler) :
    () -> String {
    override fun invoke(): String =
        "${actionHandler.tag} handleInboxMessageClick() : Intent not found."
}
