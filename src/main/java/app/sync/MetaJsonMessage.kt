/*
 * Builds a log message prefixed with the meta's tag when meta JSON is built.
 */
package app.sync

internal class MetaJsonMessage(val meta: SessionMeta) : Function0<String> {
    override fun invoke(): String {
        return "${meta.tag} metaJson() : Building meta JSON."
    }
}
