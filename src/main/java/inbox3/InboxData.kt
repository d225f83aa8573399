/*
 * Pairs account metadata, handed to the SessionData superclass, with a list of inbox messages.
 */
package inbox3

import app.session.AccountMeta
import app.session.SessionData

class InboxData(
        accountMeta: AccountMeta,
        val inboxMessages: List<InboxMessage>
): SessionData(accountMeta) {

    override fun toString(): String =
            "InboxData(accountMeta=$accountMeta, inboxMessages=$inboxMessages)"
}
