package app.koin.ext

import An.b_2
import android.content.ComponentCallbacks

/**
 * Returns the scope of this component, falling back to the scope of the global Koin instance.
 */
fun ComponentCallbacks.getScope(): b_2 = when (this) {
    is `in`.a_2 -> a()
    is pn.b_2 -> a()
    is pn.a_2 -> b().a.b
    else -> (qn.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")).a.b
}
