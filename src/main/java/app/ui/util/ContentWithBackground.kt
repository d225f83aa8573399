package app.ui.util

import androidx.compose.runtime.Composable
import m0.s_2
import q0.z_2

@Composable
fun ContentWithBackground(
    content: @Composable () -> Unit
) {
    // Wraps content with EmptyContentStyle as the supplied style.
    z_2.a(
        s_2.a_5.b(EmptyContentStyle),
        content = content)
}
