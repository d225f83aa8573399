/*
 * Fits a callback slot that takes two strings and a message type, then ignores all three.
 */
package profile.home

import app.banner.MessageType

class UnusedArgsCallback : (String, String, MessageType) -> Unit {
    override fun invoke(p1: String, p2: String, p3: MessageType) {
        // Do nothing
    }
}
