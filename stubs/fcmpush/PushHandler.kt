// Stand-in for the MoEngage FCM module (not served): takes the token, and hands a push payload on to the push
// listener the push module holds (push/data/PushListenerHolder), as the SDK does.
package fcmpush

import android.content.Context
import android.os.Bundle
import push.data.PushListenerHolder

class PushHandler private constructor() {
    @Volatile
    var pushToken: String? = null
        private set

    private val listeners = PushListenerHolder()

    fun handlePushToken(context: Context, token: String) {
        pushToken = token
    }

    fun handlePushPayload(context: Context, payload: Map<String, String>) {
        val extras = Bundle()
        for ((key, value) in payload) extras.putString(key, value)
        listeners.pushMessageListener.onMessageReceived(context, extras)
    }

    companion object {
        private val shared by lazy { PushHandler() }

        @JvmStatic
        fun getInstance(): PushHandler = shared
    }
}
