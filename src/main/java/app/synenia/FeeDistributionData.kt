/*
 * Holds the fee and TDS figures with their explanatory texts. Every field has a default, so a call
 * with no arguments gives a complete value with a zero amount, and callers override only the
 * fields that differ.
 */
package app.synenia

data class FeeDistributionData(
    val feePercentage: Double = 10.0,
    val feeMessage: String = "Flat transaction fee of 10% charged on the INR value of your trade.\nFor India, fees are inclusive of GST",
    val tdsPercentage: Double = 10.0,
    val tdsMessage: String = "Under Section 194S, 1% TDS is applicable on the purchase consideration of Virtual Digital Assets (VDAs) by Indian residents.\nThis will be deducted and deposited on behalf of the buyer by ExampleExchange.\nDeducted TDS amount will reflect in your 26AS within 15 Days from the prescribed timeline of TDS return filing.\nYour TDS rate may defer to 5% on account of applicability of section 206AB",
    val amount: Double = 0.0
)
