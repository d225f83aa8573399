/*
 * Tells whether a trade supplied liquidity (maker) or took it (taker).
 */
package app.futures.enums

enum class LiquidityRole { MAKER, TAKER }
