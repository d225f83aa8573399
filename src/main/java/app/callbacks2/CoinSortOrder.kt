/*
 * Order options for getCoins: IS_NEW, or price or percentage change, ascending or descending.
 */
package app.callbacks2

enum class CoinSortOrder {
    IS_NEW, PRICE_L_TO_H, PRICE_H_TO_L, PERC_CHANGE_L_TO_H, PERC_CHANGE_H_TO_L
}
