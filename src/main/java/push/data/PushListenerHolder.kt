/*
 * Each holder creates and owns its own PushMessageListener when it is constructed.
 */
package push.data

import com.moengage.pushbase.push.PushMessageListener

class PushListenerHolder {
    val pushMessageListener: PushMessageListener = PushMessageListener()
}
