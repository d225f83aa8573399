/*
 * Draws an icon from a drawable resource, padded by 8 dp and tinted with a color held as a Long,
 * as a composable lambda called with a Composer and change flags. When the flags report no change
 * and the composer is skipping, it skips the group instead of drawing again.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class PaddedContentLambda(
    val iconRes: Int,
    val color: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // color.toULong() keeps the bits unchanged, so the Long must already hold Color's
            // packed value.
            val body: @Composable () -> Unit = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = Color(color.toULong()),
            )
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, changed)
        }
    }
}
