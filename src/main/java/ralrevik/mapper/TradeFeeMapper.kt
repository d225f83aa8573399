package ralrevik.mapper

/**
 * The trade-fee mapper that ExtraRepoImpl is built with; the repository maps the fee response
 * itself, so it calls no member of it.
 */
class TradeFeeMapper
