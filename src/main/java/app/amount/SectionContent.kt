package app.amount

import androidx.compose.runtime.Composer
import ui.shimmer.ShimmerState

class SectionContent(val content: ShimmerState) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless (changed and 0x3) equals 2 and composer.skipping is true. In that case
        // only E() is called.
        if ((changed and 0x3) != 2 || !composer.skipping
        ) {
            AmountShimmers.ShimmerSection(
                0,
                2,
                composer,
                null,
                content
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
