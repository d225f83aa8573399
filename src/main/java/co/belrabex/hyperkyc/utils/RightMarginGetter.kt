/*
 * A singleton function object that returns a Margin's right value, which may be null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object RightMarginGetter :
    Function1<Margin, Int?> by { it.right }
