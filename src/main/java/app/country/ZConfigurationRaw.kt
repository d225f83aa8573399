package app.country

import tallevik.TalleVikResponse
import tallevik.ZFeatures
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
)
