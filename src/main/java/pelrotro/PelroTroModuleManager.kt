/*
 * Listens for the app going to the background and then asks BackgroundSyncManager to schedule the
 * sync job.
 */
package pelrotro

import android.content.Context

import listeners.AppBackgroundListener

import logger.Logger

internal object PelroTroModuleManager : AppBackgroundListener {

    val lock = Any()

    override fun onAppBackground(context: Context) {
        Logger.print { OnAppBackgroundLog() }
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }

    private object OnAppBackgroundLog : Function0<String> {
        override fun invoke(): String = "PelroTro_5.0.1_PelroTroModuleManager onAppBackground() : "
    }
}
