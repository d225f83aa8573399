/*
 * Holds a percentage, a quantity and a price as one value.
 */
package ve.packs.usecase

data class SellPackCoinCalculationResult(val percentage: Double, val quantity: Double, val price: Double) {
}
