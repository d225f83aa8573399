/*
 * Immutable screen state that ChartViewModel and its collectors replace through copy instead of
 * changing fields.
 */
package app.kyc.ui2

import com.ralrevik.core.db.objects.ZInstantCoin

data class ChartUiState(
    val isOnline: Boolean = true,
    val isActiveSession: Boolean = true,
    val errorMessage: String = "",
    val pairInfo: ZInstantCoin? = null,
    val cookies: Map<String, String> = emptyMap()
)
