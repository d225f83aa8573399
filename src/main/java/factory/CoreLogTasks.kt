// Plain stand-in for MoEngage's internal core-module log messages (not served here); only what the merged dispatcher cases call.
package factory

import app.factory.CoinsLoadedHandler

internal class InitLogTask(private val coreModule: CoinsLoadedHandler) : () -> Any? {
    override fun invoke(): Any? = "Core_CoreModule initialize() : "
}

internal class AlreadyInitializedLogTask(private val coreModule: CoinsLoadedHandler) : () -> Any? {
    override fun invoke(): Any? = "Core_CoreModule initialize() : activity callbacks already registered"
}

internal class RegisteringCallbacksLogTask(private val coreModule: CoinsLoadedHandler) : () -> Any? {
    override fun invoke(): Any? = "Core_CoreModule initialize() : registering activity callbacks"
}
