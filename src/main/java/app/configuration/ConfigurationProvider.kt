package app.configuration

import app.core.Outcome
import app.country.CountryFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The country feature configuration: stored locally, downloaded when missing. */
interface ConfigurationProvider {
    /** Loads the configuration when none is stored. */
    fun initialize()
    fun observeConfig(): ConfigurationFlow
    suspend fun getConfiguration(): CountryFeatureConfig?
    fun refresh(): ConfigurationRefreshFlow
}

/** The stored configuration, read again each time its stored JSON changes; null when none parses. */
class ConfigurationFlow(source: Flow<String?>, provider: ConfigurationProvider) :
    Flow<CountryFeatureConfig?> by source.map({ provider.getConfiguration() })

/** The outcomes of the load a refresh started or joined; the initial no-load state is skipped. */
class ConfigurationRefreshFlow(source: Flow<Outcome<String, CountryFeatureConfig>?>) :
    Flow<Outcome<String, CountryFeatureConfig>> by source.filterNotNull()
