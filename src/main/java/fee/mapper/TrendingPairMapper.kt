package fee.mapper

/** The trending-pair mapper the quick-trade repository is given; it has no members of its own. */
class TrendingPairMapper
