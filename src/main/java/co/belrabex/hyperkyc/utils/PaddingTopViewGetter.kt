/*
 * A singleton function object that returns a View's current top padding in pixels.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingTopViewGetter :
    Function1<View, Int> by { it.paddingTop }
