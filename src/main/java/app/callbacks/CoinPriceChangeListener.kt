package app.callbacks

/** Receives the latest trending prices (a Map<String, QtTrendingData>) from the coin price handler. */
typealias CoinPriceChangeListener = (Any?) -> Any?
