package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.icon.Icon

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
   * p2 is ignored. The stored flags are reused with their lowest bit set before being passed to
   * showInfoCard.
   */
  override fun invoke(p1: Composer, p2: Int) {
    showInfoCard(title, amount, infoTitle, infoDesc, onClick, modifier,
		icon, footer, buttonText, enabled, p1,
		updateChangedFlags(changedFlags or 0b1),
		extraFlags)
  }
}
