package app.amount

import E2.b0_2
import I0.S_2
import Z.U_2
import Z.m0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.modal.O1_2
import app.ui.modal.Q1_2
import app.ui.modal.R1_2
import app.ui.modal.k1_2
import app.ui.modal.l1_2
import q0.S0_2
import q0.v1_2
import ui.components.Dividers
import ui.components.Spacers
import ui.shimmer.ShimmerModifiers
import ui.shimmer.ShimmerState
import ui.style.ExtendedColors
import ui.style.StyleLocals
import ui.style.ThemeAssets
import ui.text.TextStyles

/**
 * Shimmer placeholder for the amount card. showDetail adds one extra detail line. The same
 * ShimmerState instance is passed to every placeholder, so all parts pulse in step.
 */
class AmountCardContent(
    val content: ShimmerState,
    val showDetail: Boolean,
) : Function3<Z.o_2, q0.l_2, Int, Unit> {
    override fun invoke(
        it: Z.o_2,
        composer: q0.l_2,
        changed: Int
    ) {
        // E() is called only when (changed and 0x11) equals 16 and composer.j() is true. Every
        // other flag value composes the full card.
        if ((changed and 0x11) == 16 && composer.j()
        ) {
            composer.E()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.b
            // The value 16 sets the card padding and the spacer before the chip row, so changing
            // it affects both.
            val spacing16 = 16.0F
            val cardPadding = androidx.compose.foundation.layout.e_2.f(spacing16, companion)
            val columnAlignment = C0.b_2.a_2.m
            composer.w(-483455358)
            val columnArrangement = Z.b_2.c
            val columnPolicy = Z.n_2.a(columnArrangement, columnAlignment, composer)
            composer.w(-1323940314)
            val columnKeyHash = composer.F()
            val columnLocals = composer.o()
            val nodeFactory = X0.e_2.a_2.b_5
            val columnContent = V0.u_2.b(cardPadding)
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
            if (composer.f() || composer.x() != columnKeyHash) {
                F2.c_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, S0_2(composer), composer, 2058660585)
            // The value 12 sets both the top spacer and the spacer above the footer.
            val spacing12 = 12.0F
            Spacers.VerticalSpacer(spacing12, composer, 6)
            // The title and footer placeholders both take the extended secondaryText color. The
            // other placeholders pass 0L instead.
            val secondaryText = (composer.k(StyleLocals.LocalExtendedColors) as ExtendedColors).secondaryText
            val typographyLocal = R1_2.a_5
            val titleStyle = (composer.k(typographyLocal) as Q1_2).o
            val halfWidth = androidx.compose.foundation.layout.f_2.f(0.5F, companion)
            val shapesLocal = l1_2.a_5
            val smallShape = (composer.k(shapesLocal) as k1_2).a
            val shimmerState = content
            O1_2.b(
                "",
                ShimmerModifiers.shimmer(halfWidth, smallShape, shimmerState),
                secondaryText,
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
                titleStyle,
                composer,
                6,
                0,
                65528
            )
            Spacers.VerticalSpacer(14.0F, composer, 6)
            // The intrinsic-height modifier applies to the inner column that groups the
            // icon/amount row with the divider below it.
            val intrinsicHeight = androidx.compose.foundation.layout.c_2.b(companion, U_2.Max)
            composer.w(-483455358)
            val innerColumnPolicy = Z.n_2.a(columnArrangement, columnAlignment, composer)
            composer.w(-1323940314)
            val innerKeyHash = composer.F()
            val innerLocals = composer.o()
            val innerContent = V0.u_2.b(intrinsicHeight)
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
            if (F2.g_2.f(composer, innerColumnPolicy, setMeasurePolicy, composer, innerLocals, setLocals) ||
                composer.x() != innerKeyHash
            ) {
                F2.c_2.b(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            innerContent.invoke(S0_2(composer), composer, 0)
            composer.w(2058660585)
            val rowModifier = androidx.compose.foundation.layout.f_2.g(companion)
            val rowAlignment = C0.b_2.a_2.j
            val rowArrangement = Z.b_2.e
            composer.w(693286680)
            val rowPolicy = m0_2.a(rowArrangement, rowAlignment, composer)
            composer.w(-1323940314)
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
            // Icon placeholder: the same shimmerState with shape f0.f_2.a, unlike the text
            // placeholders, which use theme shapes.
            Z.g_2.a(
                ShimmerModifiers.shimmer(
                    androidx.compose.foundation.layout.f_2.m(32.0F, companion),
                    f0.f_2.a,
                    shimmerState
                ),
                composer,
                0
            )
            val spacing8 = 8.0F
            Spacers.HorizontalSpacer(spacing8, composer, 6)
            val amountStyle = e1.z_2.a(
                TextStyles.numberStyle((composer.k(typographyLocal) as Q1_2).a),
                S_2.a_2.a(ThemeAssets.amount),
                0L,
                33554430
            )
            // "0.00" is the only visible text on the card. It fades with shimmerState.alpha, which
            // is read on every composition. The value must be a Number, or the cast throws
            // ClassCastException.
            O1_2.b(
                "0.00",
                F0.a_2.a((shimmerState.alpha.value as Number).toFloat(), companion),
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
                amountStyle,
                composer,
                6,
                0,
                65532
            )
            composer.I()
            composer.r()
            composer.I()
            composer.I()
            // The divider is one unit high and full width, and sits inside the inner column just
            // below the amount row.
            Dividers.AppDivider(
                ShimmerModifiers.defaultShimmer(
                    androidx.compose.foundation.layout.f_2.h(
                        1.0F,
                        androidx.compose.foundation.layout.f_2.g(companion)
                    ),
                    null,
                    shimmerState,
                    1
                ),
                0L,
                composer,
                0,
                2
            )
            composer.I()
            composer.r()
            composer.I()
            composer.I()
            val spacing24 = 24.0F
            Spacers.VerticalSpacer(spacing24, composer, 6)
            // The w/I pair brackets the showDetail branch, so the group is entered whether or not
            // the detail line is shown.
            composer.w(-1739298582)
            // When showDetail is false, the 24 spacer is followed directly by the 16 spacer, with
            // no detail placeholder between them.
            if (showDetail) {
                val detailStyle = (composer.k(typographyLocal) as Q1_2).o
                // The detail placeholder spans 0.4 of the width, and the padding call passes 24
                // alongside 4.
                O1_2.b(
                    "",
                    androidx.compose.foundation.layout.e_2.g(
                        ShimmerModifiers.shimmer(
                            androidx.compose.foundation.layout.f_2.f(0.4F, companion),
                            (composer.k(shapesLocal) as k1_2).a,
                            shimmerState
                        ),
                        spacing24,
                        4.0F
                    ),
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
                    detailStyle,
                    composer,
                    6,
                    0,
                    65532
                )
            }
            composer.I()
            Spacers.VerticalSpacer(spacing16, composer, 6)
            val chipArrangement = Z.b_2.g(spacing8)
            composer.w(693286680)
            val chipRowPolicy = m0_2.a(chipArrangement, rowAlignment, composer)
            composer.w(-1323940314)
            val chipKeyHash = composer.F()
            val chipLocals = composer.o()
            val chipContent = V0.u_2.b(companion)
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
            if (F2.g_2.f(composer, chipRowPolicy, setMeasurePolicy, composer, chipLocals, setLocals) ||
                composer.x() != chipKeyHash
            ) {
                F2.c_2.b(chipKeyHash, composer, chipKeyHash, setKeyHash)
            }
            b0_2.e(0, chipContent, S0_2(composer), composer, 2058660585, 1882493237)
            // Four equally weighted placeholder chips
            for (chip in 0 until 4) {
                // The chip style is looked up again on each of the four iterations.
                val chipStyle = (composer.k(R1_2.a_5) as Q1_2).o
                val weight = 1.0F
                // Weights must be strictly positive, and NaN also fails this test. Here the weight
                // is fixed at 1.0, so the check never throws.
                if (!(weight > 0.0)) {
                    val message = J.A_2.d("invalid weight ", weight, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                O1_2.b(
                    "",
                    androidx.compose.foundation.layout.e_2.f(
                        spacing8,
                        ShimmerModifiers.shimmer(
                            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                            (composer.k(l1_2.a_5) as k1_2).a,
                            shimmerState
                        )
                    ),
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
                    chipStyle,
                    composer,
                    6,
                    0,
                    65532
                )
            }
            composer.I()
            composer.I()
            composer.r()
            composer.I()
            composer.I()
            Spacers.VerticalSpacer(spacing12, composer, 6)
            // The footer spans the full width but uses the theme's b shape, not the a shape used
            // by the other placeholders.
            val footerColor = (composer.k(StyleLocals.LocalExtendedColors) as ExtendedColors).secondaryText
            val footerStyle = (composer.k(R1_2.a_5) as Q1_2).k
            O1_2.b(
                "",
                androidx.compose.foundation.layout.e_2.f(
                    spacing8,
                    ShimmerModifiers.shimmer(
                        androidx.compose.foundation.layout.f_2.g(companion),
                        (composer.k(l1_2.a_5) as k1_2).b,
                        shimmerState
                    )
                ),
                footerColor,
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
                footerStyle,
                composer,
                6,
                0,
                65528
            )
            J.A_2.j(composer)
            O1_2.b(
                "",
                null,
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
                null,
                composer,
                6,
                0,
                131070
            )
        }
    }
}
