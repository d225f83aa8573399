package app.callbacks

import ck.a_2
import nk.p_2

class SocketEventListener(
    private val client: CoinSheetRestart,
    private val event: String,
    private val callback: (data: ArrayList<String>) -> Unit
) : a_2.a_3 {

    override fun call(vararg args: Any) {
        client.log(
            "Received $event : ${p_2.u(args)}"
        )
        // Each argument is turned into its toString() text, in argument order.
        val data = ArrayList<String>()
        args.forEach { data.add(it.toString()) }
        callback.invoke(data)
    }

}
