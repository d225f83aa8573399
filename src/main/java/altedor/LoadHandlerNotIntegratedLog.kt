/*
 * Supplies the lazily built log message printed when the AlteDor handler cannot be loaded.
 */
package altedor

internal object LoadHandlerNotIntegratedLog : Function0<String> {
    override fun invoke(): String {
        return """
            Core_AlteDorManager loadHandler() : AlteDor module not integrated
        """.trimIndent()
    }
}
