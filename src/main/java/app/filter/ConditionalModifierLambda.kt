package app.filter

import Z.p_2
import androidx.compose.ui.Modifier

/**
 * The result depends only on the incoming modifier; every variant value yields the same call.
 */
class ConditionalModifierLambda(
    private val variant: Int,
): Function1<Modifier, Modifier> {

    // Both variants apply the enclosing Column scope's modifier with fill enabled.
    override fun invoke(modifier: Modifier): Modifier {
        return when(variant) {
            0 -> p_2.a.a(modifier, true)
            else -> p_2.a.a(modifier, true)
        }
    }
}
