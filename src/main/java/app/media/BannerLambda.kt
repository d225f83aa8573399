/*
 * Renders banner through q_2.a as a restartable composable body. When the incoming flags allow it,
 * the whole group is skipped. Otherwise it builds a modifier that fills the space, pads by 4 dp
 * and clips to field b of the value read from l1_2.a_5, then passes that modifier and
 * Placeholders.painter along.
 */
package app.media

import V0.f_2
import a4.q_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import j4.g_2
import app.ui.modal.k1_2
import app.ui.modal.l1_2

class BannerLambda(val banner: g_2) : Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when the low two bits of p2 equal 2 and the composer also reports skipping;
        // p2 = 2 can skip, while p2 = 3 or p2 = 0 always recomposes.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The last three numbers are the changed flags and the default-argument mask of the image call.
            q_2.a(
                banner,
                null,
                Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .clip((p1.consume(l1_2.a_5) as k1_2).b),
                Placeholders.painter,
                null,
                null,
                null,
                null,
                null,
                null,
                f_2.a_2.c,
                0.0f,
                null,
                0,
                p1,
                3120,
                6,
                15344
            )
        }
    }
}
