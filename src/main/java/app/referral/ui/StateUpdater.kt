package app.referral.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * A value of the wrong type for kind throws ClassCastException when it is cast.
 */
class StateUpdater(
  private val stateHolder: MutableState<Any?>,
  private val kind: Int,
) : Function1<Any?, Unit> {

  // Kind 0 stores a measured size; any other kind stores the inverse of a flag.
  override operator fun invoke(nullable: Any?) {
    when (kind) {
      0 -> {
        stateHolder.value = nullable as IntSize
      }

      else -> {
        stateHolder.value = !(nullable as Boolean)
      }
    }
  }
}
