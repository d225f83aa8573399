package trading.mapper

/**
 * Held by WalletRepoImpl as its crypto transaction history mapper; built with no dependencies
 * (Koin singleOf). The repository maps the history response itself, so no member is called.
 */
class CoinPriceCache
