/*
 * Marks whether a QuantityTypeItem is a quote asset or a quantity.
 */
package app.selection

enum class ItemType {
    QuoteAsset,
    Quantity
}
