// Stand-in for the MoEngage FCM module (not served): takes the token and payloads the app hands on.
package fcmpush

import android.content.Context
import android.util.Log

class PushHandler private constructor() {
    @Volatile
    var pushToken: String? = null
        private set

    fun handlePushToken(context: Context, token: String) {
        pushToken = token
    }

    fun handlePushPayload(context: Context, payload: Map<String, String>) {
        Log.d("MoEngage", "push payload not shown, no marketing service: ${payload.keys}")
    }

    companion object {
        private val shared by lazy { PushHandler() }

        @JvmStatic
        fun getInstance(): PushHandler = shared
    }
}
