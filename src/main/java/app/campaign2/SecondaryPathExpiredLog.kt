/*
 * Builds a log message, prefixed with the session tag, saying the secondary path expired.
 */
package app.campaign2

internal class SecondaryPathExpiredLog(parent: SdkSession) : Function0<Any> {
    private val parent: SdkSession = parent

    override operator fun invoke(): Any = parent.tag + " onSdkInitialised() : secondary path expired"
}
