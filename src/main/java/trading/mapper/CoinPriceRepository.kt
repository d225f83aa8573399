package trading.mapper

/**
 * Held by WalletRepoImpl as its crypto transaction filters mapper; built with no dependencies
 * (Koin singleOf). The repository maps the filters response itself, so no member is called.
 */
class CoinPriceRepository
