package app.futures

/** The pair as the futures screens show it: "BTC/USDT" (the close sheet splits it again on "/"). */
fun pairSymbol(baseAsset: String, quoteAsset: String): String = "$baseAsset/$quoteAsset"
