/*
 * A singleton function object that returns a Margin's bottom value, which may be null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object BottomMarginGetter :
    Function1<Margin, Int?> by { it.bottom }
