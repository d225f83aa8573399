/*
 * A singleton function object that returns a Margin's top value, which may be null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.utils.extensions.Margin

internal object TopMarginGetter :
    Function1<Margin, Int?> by { it.top }
