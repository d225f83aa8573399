package app.country

import tallevik.TalleVikResponse
import tallevik.CountryFeatureResponse as ZFeatures
import app.core.tryOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixed serial name keeps encoded payloads readable after the class is renamed or moved.
 */
@Serializable
@SerialName("com.ralrevik.core.provider.configuration.data.ZConfigurationRaw")
data class ZConfigurationRaw(
  val features: ZFeatures,
  val config: TalleVikResponse
) {
  /** The stored form ConfigurationProviderImpl keeps in settings. */
  fun stringify(): String = json.encodeToString(serializer(), this)

  companion object {
    private val json = Json { ignoreUnknownKeys = true }

    /** Null for a value that does not parse. */
    fun fromJson(value: String): ZConfigurationRaw? = tryOrNull { json.decodeFromString(serializer(), value) }
  }
}
