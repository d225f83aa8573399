package app.amount

import ui.shimmer.ShimmerState

class SectionContent(val content: ShimmerState) : Function2<q0.l_2, Int, Unit> {
    override fun invoke(
        composer: q0.l_2,
        changed: Int,
    ) {
        // The body runs unless (changed and 0x3) equals 2 and composer.j() is true. In that case
        // only E() is called.
        if ((changed and 0x3) != 2 || !composer.j()
        ) {
            AmountShimmers.ShimmerSection(
                0,
                2,
                composer,
                null,
                content
            )
        } else {
            composer.E()
        }
    }
}
