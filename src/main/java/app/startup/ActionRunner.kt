/*
 * Implementing Function0 lets one fixed action be passed wherever a no-argument function is
 * expected, such as Kotlin's lazy, with the mode chosen once at construction. Only mode 0 yields a
 * useful value, the CleverTap global instance. The other branches start activities on the given
 * context and yield Unit.
 */
package app.startup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.setup.AppEnvironment
import app.core.Environment2
import com.clevertap.android.sdk.CleverTapAPI

// Mode 0 sets up CleverTap, mode 1 opens the Play Store listing,
// any other mode opens the internet connectivity panel.
class ActionRunner(private val context: Context, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // Credentials are set before the global instance is requested, so the instance is
                // created for the current environment. DEVELOPMENT and UAT share the test account,
                // STAGING has its own, and every other environment uses production.
                CleverTapAPI.changeCredentials(
                    when (AppEnvironment.current) {
                        Environment2.DEVELOPMENT, Environment2.UAT -> "CLEVERTAP_TEST_ACCOUNT_ID"
                        Environment2.STAGING -> "CLEVERTAP_STAGING_ACCOUNT_ID"
                        else -> "CLEVERTAP_ACCOUNT_ID"
                    },
                    when (AppEnvironment.current) {
                        Environment2.DEVELOPMENT, Environment2.UAT -> "CLEVERTAP_TEST_TOKEN"
                        Environment2.STAGING -> "CLEVERTAP_STAGING_TOKEN"
                        else -> "CLEVERTAP_TOKEN"
                    }
                )
                // The account id passed here repeats the environment mapping used for the
                // credentials above, so all three when blocks must be kept in step.
                CleverTapAPI.getGlobalInstance(
                    context,
                    when (AppEnvironment.current) {
                        Environment2.DEVELOPMENT, Environment2.UAT -> "CLEVERTAP_TEST_ACCOUNT_ID"
                        Environment2.STAGING -> "CLEVERTAP_STAGING_ACCOUNT_ID"
                        else -> "CLEVERTAP_ACCOUNT_ID"
                    }
                )
            }
            1 -> {
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                marketIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                            or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                // If no installed app handles the market scheme, ActivityNotFoundException is
                // caught and the same store listing is opened as a web URL instead.
                try {
                    context.startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                        )
                    )
                }
            }
            else -> {
                // The connectivity panel action exists only from Android 10 (API 29) on, so on
                // older versions this branch opens nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    context.startActivity(panelIntent)
                }
                Unit
            }
        }
    }
}
