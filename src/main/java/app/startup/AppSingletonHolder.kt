/*
 * Holds a lazily created CleverTap instance, which ActionRunner in mode 0 builds on first access.
 */
package app.startup

import android.content.Context

class AppSingletonHolder(context: Context) {

    val cleverTapInstance: Lazy<Any?> = lazy(ActionRunner(context, 0))

    companion object Holder {
        var instance: AppSingletonHolder? = null
    }
}
