/*
 * A singleton function object that returns a View's current bottom padding in pixels.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingBottomViewGetter :
    Function1<View, Int> by { it.paddingBottom }
