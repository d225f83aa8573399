package feature.future.wallet

import amount.AmountCard
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import logging.CompositeKeyUpdater
import logging.NodeSetter
import app.ui.modal.O1_2
import q0.S0_2
import q0.v1_2
import style.TextSize
import text.TextStyles
import app.theme2.Style
import app.theme2.StyleLocal
import app.ui.transaction.InfoBanner

/** Spaced column holding the amount box, a caption and a weighted box with the banner. */
class CurrencyLabelContent(
    private val modifier: Modifier?,
    private val currency: String
) : Function2<q0.l_2, Int, Unit> {
    override fun invoke(p0: q0.l_2, p1: Int) {
        if ((p1 and 3) == 2 && p0.j()) {
            p0.E()
        } else {
            val spacing = 12f
            val arrangement = Z.b_2.g(spacing)
            val columnModifier = androidx.compose.foundation.layout.e_2.h(modifier, 16f, 0.0f, 2)
            val label = currency
            p0.w(-483455358)
            // The column and both nested boxes repeat one sequence: get the policy, locals and key
            // hash, create or reuse the node, set the policy and locals, then update the key hash.
            // createNode and the three setters are fetched once here and reused.
            val columnPolicy = Z.n_2.a(arrangement, C0.b_2.a_2.l, p0)
            p0.w(-1323940314)
            val columnKeyHash = p0.F()
            val columnLocals = p0.o()
            val createNode = X0.e_2.a_2.b_5
            val columnContent = V0.u_2.b(columnModifier)
            // When p0.l() is not a q0.e_2, q0.i_2.b() is called before the node is created.
            if (p0.l() !is q0.e_2) {
                q0.i_2.b()
            }
            p0.C()
            if (p0.f()) {
                p0.D(createNode)
            } else {
                p0.p()
            }
            val setMeasurePolicy = X0.e_2.a_2.f_4
            v1_2.a(p0, columnPolicy, setMeasurePolicy)
            val setLocals = X0.e_2.a_2.e_4
            v1_2.a(p0, columnLocals, setLocals)
            val setKeyHash = X0.e_2.a_2.i
            // The key hash is rewritten when p0.f() is true or the stored value differs from
            // columnKeyHash.
            if (p0.f() || p0.x() != columnKeyHash) {
                CompositeKeyUpdater.update(columnKeyHash, p0, columnKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, S0_2(p0), p0, 2058660585)
            val companion = Modifier
            val amountModifier = androidx.compose.foundation.layout.e_2.j(companion, 0.0f, spacing, 0.0f, 4f, 5)
            p0.w(733328855)
            val topStart = C0.b_2.a_2.a
            val amountPolicy = Z.g_2.c(topStart, false, p0)
            p0.w(-1323940314)
            val amountKeyHash = p0.F()
            val amountLocals = p0.o()
            val amountContent = V0.u_2.b(amountModifier)
            if (p0.l() !is q0.e_2) {
                q0.i_2.b()
            }
            p0.C()
            if (p0.f()) {
                p0.D(createNode)
            } else {
                p0.p()
            }
            // setPolicyAndLocals returning true also forces the key hash update.
            if (NodeSetter.setPolicyAndLocals(p0, amountPolicy, setMeasurePolicy, p0, amountLocals, setLocals) ||
                p0.x() != amountKeyHash
            ) {
                CompositeKeyUpdater.update(amountKeyHash, p0, amountKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, amountContent, S0_2(p0), p0, 2058660585)
            AmountCard.AmountRow(b1.e_2.a(2131952364, p0), 0.0, label, TextSize(16), null, false, null, p0, 199728, 80)
            // Each block is closed by I, r, I, I. The banner box's four come first, then the
            // column's four at the very end.
            p0.I()
            p0.r()
            p0.I()
            p0.I()
            val caption = b1.e_2.a(2131952452, p0)
            val styleLocal = StyleLocal.localStyle
            val captionStyle = TextStyles.toTextStyle((p0.k(styleLocal) as Style).typography.caption)
            O1_2.b(
                caption, null, (p0.k(styleLocal) as Style).colors.text.secondary(), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, captionStyle, p0, 0, 0, 65530
            )
            // The weight must be above zero. With the literal 1.0 this check never throws.
            if ((if (1.0f > 0.0) 1 else 0) == 0) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
            }
            // Weight 1.0 with fill true gives this box the space left after the amount box and
            // caption.
            val weightModifier = androidx.compose.foundation.layout.f_2.g(LayoutWeightElement(1.0f, true))
            p0.w(733328855)
            val bannerPolicy = Z.g_2.c(topStart, false, p0)
            p0.w(-1323940314)
            val bannerKeyHash = p0.F()
            val bannerLocals = p0.o()
            val bannerContent = V0.u_2.b(weightModifier)
            if (p0.l() !is q0.e_2) {
                q0.i_2.b()
            }
            p0.C()
            if (p0.f()) {
                p0.D(createNode)
            } else {
                p0.p()
            }
            if (NodeSetter.setPolicyAndLocals(p0, bannerPolicy, setMeasurePolicy, p0, bannerLocals, setLocals) ||
                p0.x() != bannerKeyHash
            ) {
                CompositeKeyUpdater.update(bannerKeyHash, p0, bannerKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, bannerContent, S0_2(p0), p0, 2058660585)
            InfoBanner.Banner(0, 0, p0, androidx.compose.foundation.layout.b_2.a.e(companion, C0.b_2.a_2.e))
            p0.I()
            p0.r()
            p0.I()
            p0.I()
            p0.I()
            p0.r()
            p0.I()
            p0.I()
        }
    }
}
