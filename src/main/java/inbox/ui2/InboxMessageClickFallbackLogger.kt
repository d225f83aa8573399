/*
 * Function object returning the tag-prefixed handleInboxMessageClick log message.
 */
package inbox.ui2

internal class InboxMessageClickFallbackLogger(val actionHandler: ActionHandler) :
    () -> String {
    override fun invoke(): String = "${actionHandler.tag} handleInboxMessageClick() : "
}
