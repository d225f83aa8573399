package fee.mapper

/** The fee mapper AppModule registers; it has no members of its own. */
class AnalyticsMapper
