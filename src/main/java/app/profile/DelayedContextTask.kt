package app.profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/**
 * Merged R8 runnable posted with a [context]; [kind] selects what [run] does.
 * Kind 0 is ProfileInstallerInitializer's delayed step: the profile is written off the main thread.
 */
class DelayedContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Thread { ProfileInstaller.writeProfile(context) }.start()
        }
    }
}
