/*
 * Captures every argument of showInfoCard so the call can be handed around as a function taking a
 * Composer and an Int; invoking it renders the card with those stored values.
 */
package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icon.Icon
import app.coin.composition.composeValue

class InfoSheetContentLambda(val title: String,
				val amount: Double,
				val infoTitle: String,
				val infoDesc: String,
				val onClick: Function0<Unit>,
				val modifier: Modifier?,
				val icon: Icon?,
				val footer: String?,
				val buttonText: String?,
				val enabled: Boolean,
				val changedFlags: Int,
				val extraFlags: Int) : Function2<Composer, Int, Unit> {
  /**
   * p2 is ignored; composeValue runs showInfoCard in the composer.
   */
  override fun invoke(p1: Composer, p2: Int) = composeValue(p1) {
    // A null modifier falls back to the empty Modifier, so callers may leave it out.
    showInfoCard(title, amount, infoTitle, infoDesc, onClick, modifier ?: Modifier,
		icon, footer, buttonText, enabled)
  }
}
