package app.ui.animation

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import F0.b_2
import I0.S_2
import T.v_2
import Z.c0_2
import androidx.compose.foundation.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal
import nk.E_2

/**
 * Each slot is a single lambda instance held by the object, so callers get the same reference on
 * every recomposition.
 */
object AnimatedPanels {

    /**
     * Slots A, B and C build identical content; the colors come from StyleLocal.current at the
     * time the slot runs.
     */
    val itemSlotA: @Composable v_2.() -> Unit = {
        c0_2.a(
            b_2.a(
                c_2.a(
                    Modifier.fillMaxWidth().height(8f.dp),
                    S_2.a_2.b(StyleLocal.current.gradient.colors),
                    null,
                    6
                ),
                0,
                8f,
                null
            ),
            currentComposer
        )
    }

    val itemSlotB: @Composable v_2.() -> Unit = {
        c0_2.a(
            b_2.a(
                c_2.a(
                    Modifier.fillMaxWidth().height(8f.dp),
                    S_2.a_2.b(StyleLocal.current.gradient.colors),
                    null,
                    6
                ),
                0,
                8f,
                null
            ),
            currentComposer
        )
    }

    val itemSlotC: @Composable v_2.() -> Unit = {
        c0_2.a(
            b_2.a(
                c_2.a(
                    Modifier.fillMaxWidth().height(8f.dp),
                    S_2.a_2.b(StyleLocal.current.gradient.colors),
                    null,
                    6
                ),
                0,
                8f,
                null
            ),
            currentComposer
        )
    }

    /**
     * Same chain as itemSlotA except the gradient colors go through E_2.Y before reaching
     * S_2.a_2.b.
     */
    val itemSlotD: @Composable v_2.() -> Unit = {
        c0_2.a(
            b_2.a(
                c_2.a(
                    Modifier.fillMaxWidth().height(8f.dp),
                    S_2.a_2.b(E_2.Y(StyleLocal.current.gradient.colors)),
                    null,
                    6
                ),
                0,
                8f,
                null
            ),
            currentComposer
        )
    }
}
