/*
 * True only when the first GST fee in the list has a percentage above zero.
 */
package app.buysell

import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import numbers.orZero

fun List<FeeTdsData>.hasPositiveGst() =
    this.firstOrNull { it.feeType == FeeType.Gst }?.percentage.orZero() > 0
