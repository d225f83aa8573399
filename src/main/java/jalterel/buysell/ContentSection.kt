/*
 * Composable lambda body that draws ShimmerPlaceholder for the held ShimmerState, but skips when
 * the flags show no change and the composer is skipping, e.g. intValue 2 gives 2 and 3 = 2.
 */
package jalterel.buysell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account.ShimmerPlaceholder
import ui.shimmer.ShimmerState
import kotlin.jvm.functions.Function2

internal class ContentSection(private val favoriteContent: ShimmerState) : Function2<Composer, Int, Unit> {
	override fun invoke(value: Composer, intValue: Int) {
		if (intValue and 3 == 2 && value.skipping) {
			value.skipToGroupEnd()
		} else {
			val content: @Composable () -> Unit = { ShimmerPlaceholder(
				favoriteContent
			) }
			@Suppress("UNCHECKED_CAST")
			(content as (Composer, Int) -> Unit)(value, intValue)
		}
	}
}
