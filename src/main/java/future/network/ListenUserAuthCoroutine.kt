package future.network

import logging.LogLevel

/**
 * Follows the user socket's connection: once connected it subscribes the private events.
 */
class ListenUserAuthCoroutine(private val stream: FUserSocket) {
    suspend operator fun invoke(isConnected: Boolean) {
        val logger = stream.logger
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, if (isConnected) "Status : Connected" else "Status : Disconnected", null)
        }
        //SUBSCRIBE TO PRIVATE EVENTS NOW
        if (isConnected) stream.subscribeEvents()
    }
}
