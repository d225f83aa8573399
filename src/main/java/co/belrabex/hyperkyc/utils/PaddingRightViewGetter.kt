/*
 * A singleton function object that returns a View's current right padding in pixels.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingRightViewGetter :
    Function1<View, Int> by { it.paddingRight }
