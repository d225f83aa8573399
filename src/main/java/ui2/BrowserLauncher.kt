/*
 * Opens a URL in a Custom Tab from any Context. The tab shows the page title and a white toolbar,
 * hides the URL bar on scroll, and has its share action turned off.
 */
package ui2

import android.content.Context
import android.graphics.Color
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

fun Context.openCustomTab(url: String) {
    val builder = CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    builder.setUrlBarHidingEnabled(true)
    builder.setDefaultColorSchemeParams(
        CustomTabColorSchemeParams.Builder().setToolbarColor(Color.WHITE).build()
    )
    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
    val customTabsIntent = builder.build()
    customTabsIntent.launchUrl(this, url.toUri())
}
