package app.filter3

import components.ShimmerBox
import ui.shimmer.ShimmerState
import shimmer.shimmer
import theme.LocalStyle
import app.theme2.Style
import typography.emphasized

/** ZCard content with shimmer placeholders for the summary rows. */
class SummaryCardContent(val colors: ShimmerState) : Function3<Z.o_2, q0.l_2, Int, Unit> {
	override operator fun invoke(cardScope: Z.o_2, composer: q0.l_2, changed: Int) {
		// A mask result of 16 means bit 0x10 is set and bit 0x01 is clear; only then, with j()
		// true, does E() run instead of the layout below.
		if ((changed and 0x11) == 16 && composer.j()) {
			composer.E()
		} else {
			val modifier = androidx.compose.ui.e_2.a_2.b
			val boxModifier = androidx.compose.foundation.layout.c_2.a(
				androidx.compose.foundation.layout.f_2.g(modifier),
				Z.U_2.Min
			)
			// Every placeholder below receives this one ShimmerState, so all rows take the same
			// state.
			val shimmerState = colors

			// Outer box
			composer.w(733328855)
			// The outer box, row, start column and end column each repeat one sequence: w(...),
			// policy, w(-1323940314), F(), o(), node steps, content.
			val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, composer)
			composer.w(-1323940314)
			val boxKeyHash = composer.F()
			val boxLocals = composer.o()
			val constructor = X0.e_2.a_2.b_5
			val boxContent = V0.u_2.b(boxModifier)
			// If l() is not a q0.e_2, q0.i_2.b() runs and a NullPointerException is thrown;
			// nothing below runs then.
			if (composer.l() !is q0.e_2) {
				q0.i_2.b()
				throw NullPointerException()
			}
			composer.C()
			if (composer.f()) {
				composer.D(constructor)
			} else {
				composer.p()
			}
			val setPolicy = X0.e_2.a_2.f_4
			q0.v1_2.a(composer, boxPolicy, setPolicy)
			val setLocals = X0.e_2.a_2.e_4
			q0.v1_2.a(composer, boxLocals, setLocals)
			val setKeyHash = X0.e_2.a_2.i
			// The key hash is written only when f() is true or x() differs from the hash read
			// above.
			if (composer.f() || composer.x() != boxKeyHash) {
				F2.c_2.b(boxKeyHash, composer, boxKeyHash, setKeyHash)
			}
			co.belrabex.hyperkyc.core.hv.a_2.f(0, boxContent, q0.S0_2(composer), composer, 2058660585)

			// Row holding the two placeholder columns
			val rowModifier = androidx.compose.foundation.layout.f_2.g(
				androidx.compose.foundation.layout.e_2.g(modifier, 16f, 12f)
			)
			val rowArrangement = Z.b_2.f
			composer.w(693286680)
			val rowPolicy = Z.m0_2.a(rowArrangement, C0.b_2.a_2.i, composer)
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
				composer.D(constructor)
			} else {
				composer.p()
			}
			// Policy and locals are written through F2.g_2.f; a true result from it also forces
			// the key-hash write.
			if (F2.g_2.f(composer, rowPolicy, setPolicy, composer, rowLocals, setLocals) || composer.x() != rowKeyHash) {
				F2.c_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
			}
			co.belrabex.hyperkyc.core.hv.a_2.f(0, rowContent, q0.S0_2(composer), composer, 2058660585)

			// Start column
			val gap = 4f
			val startArrangement = Z.b_2.g(gap)
			composer.w(-483455358)
			val startPolicy = Z.n_2.a(startArrangement, C0.b_2.a_2.l, composer)
			composer.w(-1323940314)
			val startKeyHash = composer.F()
			val startLocals = composer.o()
			val startContent = V0.u_2.b(modifier)
			if (composer.l() !is q0.e_2) {
				q0.i_2.b()
				throw NullPointerException()
			}
			composer.C()
			if (composer.f()) {
				composer.D(constructor)
			} else {
				composer.p()
			}
			if (F2.g_2.f(composer, startPolicy, setPolicy, composer, startLocals, setLocals) || composer.x() != startKeyHash) {
				F2.c_2.b(startKeyHash, composer, startKeyHash, setKeyHash)
			}
			co.belrabex.hyperkyc.core.hv.a_2.f(0, startContent, q0.S0_2(composer), composer, 2058660585)
			val localStyle = LocalStyle
			// The cast throws ClassCastException if LocalStyle provides anything but a Style.
			val bodyStyle = (composer.k(localStyle) as Style).typography.body
			// Widths are fractions of the column: 0.4 here and 0.3 for the caption line.
			app.ui.modal.O1_2.b(
				"",
				androidx.compose.foundation.layout.f_2.f(
					0.4f,
					shimmer(modifier, (composer.k(localStyle) as Style).colors.placeholder, shimmerState)
				),
				0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65532
			)
			val captionStyle = (composer.k(localStyle) as Style).typography.caption
			app.ui.modal.O1_2.b(
				"",
				androidx.compose.foundation.layout.f_2.f(
					0.3f,
					shimmer(modifier, (composer.k(localStyle) as Style).colors.placeholder, shimmerState)
				),
				0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65532
			)
			// These four calls end the start column. The end column, the row and the outer box end
			// the same way, so these sequences must match the levels opened above, in reverse
			// order.
			composer.I()
			composer.r()
			composer.I()
			composer.I()

			// End column
			val endArrangement = Z.b_2.g(gap)
			// The end column uses alignment n where the start column uses l.
			val endAlignment = C0.b_2.a_2.n
			composer.w(-483455358)
			val endPolicy = Z.n_2.a(endArrangement, endAlignment, composer)
			composer.w(-1323940314)
			val endKeyHash = composer.F()
			val endLocals = composer.o()
			val endContent = V0.u_2.b(modifier)
			if (composer.l() !is q0.e_2) {
				q0.i_2.b()
				throw NullPointerException()
			}
			composer.C()
			if (composer.f()) {
				composer.D(constructor)
			} else {
				composer.p()
			}
			if (F2.g_2.f(composer, endPolicy, setPolicy, composer, endLocals, setLocals) || composer.x() != endKeyHash) {
				F2.c_2.b(endKeyHash, composer, endKeyHash, setKeyHash)
			}
			// The content is invoked with 0 and w(2058660585) follows directly, whereas the other
			// levels pass 2058660585 to hv.a_2.f; keep this order.
			endContent.invoke(q0.S0_2<Any?>(composer), composer, 0)
			composer.w(2058660585)
			val emphasizedStyle = emphasized((composer.k(localStyle) as Style).typography.body)
			app.ui.modal.O1_2.b(
				"",
				androidx.compose.foundation.layout.f_2.f(
					0.4f,
					shimmer(modifier, (composer.k(localStyle) as Style).colors.placeholder, shimmerState)
				),
				0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emphasizedStyle, composer, 6, 0, 65532
			)
			// A 48 by 4 bar at 0.2 of the column width, placed after the 0.4 text line.
			ShimmerBox(48, 4, composer, androidx.compose.foundation.layout.f_2.f(0.2f, modifier), shimmerState, false)
			composer.I()
			composer.r()
			composer.I()
			composer.I()

			// Ends the row level.
			composer.I()
			composer.r()
			composer.I()
			composer.I()

			// Ends the outer box level.
			composer.I()
			composer.r()
			composer.I()
			composer.I()
		}
	}
}
