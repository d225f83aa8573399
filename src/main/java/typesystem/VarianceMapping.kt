package typesystem

import typesystem.model.TypeVariance

/**
 * Maps each model TypeVariance to this package's Variance. The when has no else branch, so adding
 * a new subject value stops compilation until it is mapped.
 */
fun TypeVariance.toVariance() = when (this) {
    TypeVariance.IN_VARIANCE -> Variance.IN
    TypeVariance.OUT_VARIANCE -> Variance.OUT
    TypeVariance.INVARIANT -> Variance.INV
}
