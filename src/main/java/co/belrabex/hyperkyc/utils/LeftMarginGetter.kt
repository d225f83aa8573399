/*
 * A singleton function object that returns a Margin's left value, which may be null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object LeftMarginGetter :
    Function1<Margin, Int?> by { it.left }
