package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import loading.LoadingView

/** Registered for CONNECTIVITY_ACTION while a screen is resumed; each change refreshes its status. */
class ConnectivityReceiver(private val view: LoadingView) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        view.showOnlineOffline()
    }
}
