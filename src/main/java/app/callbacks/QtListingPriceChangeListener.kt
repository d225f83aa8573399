package app.callbacks

/** Receives each listing-price result (a QtListingPrice) from the listing price handler. */
typealias QtListingPriceChangeListener = (Any?) -> Any?
