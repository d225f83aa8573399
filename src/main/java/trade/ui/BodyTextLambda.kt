/*
 * Shows one string through Material3 Text as a function of composer and change flags, skipping
 * when allowed.
 */
package trade.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class BodyTextLambda(
    val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only if bits 0–1 of changed equal 2 and the composer is skipping.
        if ((changed and 0x0003) == 0x0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Material3 Text with every other argument defaulted (mask 131070).
            val content: @Composable () -> Unit = { Text(text) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
