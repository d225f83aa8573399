package future.response

import kotlinx.serialization.Serializable

/**
 * 保证金调整返回结果
 */
@Serializable
data class FMarginUpdateEntity(
    val lockedBalance: Double? = null,
    val withdrawableBalance: Double? = null,
    val message: String? = null
)
