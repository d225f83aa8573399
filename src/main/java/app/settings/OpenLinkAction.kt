/*
 * A no-argument action that opens a fixed web page through ActivityInitializer.openLink. kind 0
 * selects the first page and any other kind the second.
 */
package app.settings

import android.content.Context
import ui2.ActivityInitializer

class OpenLinkAction(private val context: Context, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> ActivityInitializer.openLink(context, "https://blog.exchange.example/")
            else -> ActivityInitializer.openLink(context, "https://exchange.example/features/pricing")
        }
    }
}
