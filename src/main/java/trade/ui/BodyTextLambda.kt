package trade.ui

import androidx.compose.runtime.Composer
import app.ui.modal.O1_2

class BodyTextLambda(
    val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Text is emitted unless the low two bits of changed equal 2 and the composer can skip.
        if ((changed and 0x0003) == 0x0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            O1_2.b(
                text,
                null,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
