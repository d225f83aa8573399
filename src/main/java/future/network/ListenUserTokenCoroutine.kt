package future.network

import logging.LogLevel

/**
 * Follows the stored auth token: each new token reconnects the user socket with it, and an empty
 * or missing one (logout) leaves it disconnected.
 */
class ListenUserTokenCoroutine(private val stream: FUserSocket) {
    suspend operator fun invoke(token: String?) {
        stream.hasActiveSession = !token.isNullOrEmpty()
        val client = stream.socket ?: return
        if (client.isConnected()) client.disconnect()
        if (stream.hasActiveSession) {
            val logger = stream.logger
            if (logger.config.minSeverity <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "ConnectClient : Connecting socket", null)
            }
            client.connect(stream.config.futuresSocketUrl, mapOf("Authorization" to "Bearer $token"))
            stream.listenSocketConnection()
        }
    }
}
