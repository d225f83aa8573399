package beldenor

import ui2.Marker

/**
 * Every field has a default, so BeldeNorUiState() is the starting state.
 */
data class BeldeNorUiState(
  val statusState: Marker = Marker.Initial,
  val connectState: Marker = Marker.Initial,
  val disconnectState: Marker = Marker.Initial,
  val status: BeldeNorStatus = BeldeNorStatus.Idle,
  val errorMessage: String? = null,
)
