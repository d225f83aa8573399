/*
 * Lists the six kinds of fee or profit entry on a trade.
 */
package app.futures.enums

enum class FeeType {
    REALIZED_PNL,
    FEE_DISCOUNT,
    COMMISSION,
    GST_ON_COMMISSION,
    FUNDING_FEE,
    GST_ON_FUNDING_FEE,
}
