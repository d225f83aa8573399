/*
 * A singleton function object that returns a View's current left padding in pixels.
 */
package co.belrabex.hyperkyc.utils

import android.view.View

internal object PaddingLeftViewGetter :
    Function1<View, Int> by { it.paddingLeft }
