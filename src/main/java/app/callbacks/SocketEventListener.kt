/*
 * Emitter listener that logs each received event with its arguments, then passes the arguments to
 * a callback as strings.
 */
package app.callbacks

import io.socket.emitter.Emitter

class SocketEventListener(
    private val client: VisibilityData,
    private val event: String,
    private val callback: (data: ArrayList<String>) -> Unit
) : Emitter.Listener {

    override fun call(vararg args: Any) {
        client.log(
            "Received $event : ${args.toList()}"
        )
        val data = ArrayList<String>()
        // Each argument becomes its toString() text.
        args.forEach { data.add(it.toString()) }
        callback.invoke(data)
    }

}
