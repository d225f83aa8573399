package app.amount

import app.ui.modal.O1_2
import app.ui.modal.k1_2
import app.ui.modal.l1_2
import q0.S0_2
import q0.v1_2
import ui.shimmer.ShimmerModifiers
import ui.shimmer.ShimmerState
import ui.theme.AppTheme
import ui.theme.ThemeLocals

/**
 * Shimmer placeholder for a balance card: a full-width header strip, then a row laid out with the
 * caller's modifier. Every placeholder shares one ShimmerState instance, so all parts animate
 * together.
 */
class BalanceCardContent(
    val modifier: androidx.compose.ui.e_2,
    val content: ShimmerState,
) : Function3<Z.o_2, q0.l_2, Int, Unit> {
    override fun invoke(
        it: Z.o_2,
        composer: q0.l_2,
        changed: Int,
    ) {
        // Only when (changed and 0x11) equals 16 and composer.j() is true does it take the E()
        // branch. Any other pattern, for example changed = 0x11 or 0, runs the whole body.
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.E()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.b
            val fullWidth = androidx.compose.foundation.layout.f_2.g(companion)
            val themeLocal = ThemeLocals.LocalAppTheme
            val headerModifier = androidx.compose.foundation.c_2.c(
                fullWidth,
                (composer.k(themeLocal) as AppTheme).colors.card.background()
            )
            val shimmerState = content
            // Column holding the header placeholder and the padded row below it
            composer.w(-483455358)
            val columnPolicy = Z.n_2.a(Z.b_2.c, C0.b_2.a_2.l, composer)
            composer.w(-1323940314)
            val columnKeyHash = composer.F()
            val columnLocals = composer.o()
            val nodeFactory = X0.e_2.a_2.b_5
            val columnContent = V0.u_2.b(headerModifier)
            // Rendering stops with a NullPointerException unless composer.l() is a q0.e_2.
            // q0.i_2.b() runs just before the throw.
            if (composer.l() !is q0.e_2) {
                q0.i_2.b()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.p()
            }
            val setMeasurePolicy = X0.e_2.a_2.f_4
            v1_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = X0.e_2.a_2.e_4
            v1_2.a(composer, columnLocals, setLocals)
            val setKeyHash = X0.e_2.a_2.i
            // The key hash is written when composer.f() is true or when the stored composer.x()
            // differs from the current hash, so an unchanged hash is not rewritten.
            if (composer.f() || composer.x() != columnKeyHash) {
                F2.c_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, S0_2(composer), composer, 2058660585)
            BalanceShimmers.BalanceShimmerHeader(0, 2, composer, null, shimmerState)
            // Only the row gets the caller's modifier. The header above is built from the
            // companion, so caller sizing or padding never reaches the header.
            val rowBackground = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.f_2.g(modifier),
                (composer.k(themeLocal) as AppTheme).colors.card.background()
            )
            // The value 12 serves both as the second padding argument to e_2.g (alongside 16) and
            // as the gap between row children. Editing it moves both.
            val rowSpacing = 12.0F
            val rowModifier = androidx.compose.foundation.layout.e_2.g(rowBackground, 16.0F, rowSpacing)
            val rowPolicy = H2.p_2.d(
                composer,
                693286680,
                Z.b_2.g(rowSpacing),
                C0.b_2.a_2.j,
                composer,
                -1323940314
            )
            val rowKeyHash = composer.F()
            val rowLocals = composer.o()
            val rowContent = V0.u_2.b(rowModifier)
            if (composer.l() !is q0.e_2) {
                q0.i_2.b()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.p()
            }
            if (F2.g_2.f(composer, rowPolicy, setMeasurePolicy, composer, rowLocals, setLocals) ||
                composer.x() != rowKeyHash
            ) {
                F2.c_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, rowContent, S0_2(composer), composer, 2058660585)
            AmountShimmers.ShimmerPlaceholder(5, null, 0.0F, shimmerState, composer, 6, 6)
            val textStyle = (composer.k(themeLocal) as AppTheme).typography.body
            // The text is empty, so nothing readable appears. The placeholder's width comes from
            // the 0.3 fraction.
            val textModifier = ShimmerModifiers.shimmer(
                androidx.compose.foundation.layout.f_2.f(0.3F, companion),
                (composer.k(l1_2.a_5) as k1_2).a,
                shimmerState
            )
            O1_2.b(
                "",
                textModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                6,
                0,
                65532
            )
            F2.i_2.f(composer)
        }
    }
}
