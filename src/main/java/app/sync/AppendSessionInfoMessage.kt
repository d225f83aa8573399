/*
 * Builds a log message from the meta's tag when session info is appended.
 */
package app.sync

internal class AppendSessionInfoMessage(val meta: SessionMeta) : Function0<String> {
    override fun invoke(): String {
        return "${meta.tag} appendSessionInfo() : Appending Session Info to meta."
    }
}
