/*
 * Serializable socket payload carrying an optional list of QtTrendingResponse entries, null when
 * absent.
 */
package app.socket.response

import kotlinx.serialization.Serializable

@Serializable
data class QtTrendingSocketResponse(

    val data: List<QtTrendingResponse>? = null

):SocketResponse
