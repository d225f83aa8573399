/*
 * Shares one FeeDistributionData built entirely from its constructor defaults.
 */
package app.synenia

object FeeDistributionHolder {
    val defaultFee = FeeDistributionData()
}
