/*
 * Pairs one country's feature flags with its fuller configuration record.
 */
package app.country

class CountryFeatureConfig(
    val feature: CountryFeatureData,
    val config: TalleVikData
)
