/*
 * Maps each sort order to the string id that SortSheet matches selections against.
 */
package coin.ui

enum class SortOption(val id: String) {
    NEW("1"),
    PRICE_LOW_TO_HIGH("2"),
    PRICE_HIGH_TO_LOW("3"),
    CHANGE_LOW_TO_HIGH("4"),
    CHANGE_HIGH_TO_LOW("5")
}
