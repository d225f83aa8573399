@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package feature.future.wallet

import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import amount.AmountCard
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import logging.CompositeKeyUpdater
import logging.NodeSetter
import app.ui.modal.O1_2
import style.TextSize
import text.TextStyles
import app.theme2.Style
import app.theme2.StyleLocal
import app.ui.transaction.InfoBanner

/** Spaced column holding the amount box, a caption and a weighted box with the banner. */
class CurrencyLabelContent(
    private val modifier: Modifier?,
    private val currency: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            val spacing = 12f
            val arrangement = Arrangement.spacedBy(spacing.dp)
            val columnModifier = modifier.padding(16f.dp, 0.0f.dp)
            val label = currency
            p0.startReplaceableGroup(-483455358)
            // The column and both nested boxes repeat one sequence: get the policy, locals and key
            // hash, create or reuse the node, set the policy and locals, then update the key hash.
            // createNode and the three setters are fetched once here and reused.
            val columnPolicy = Z.n_2.a(arrangement, C0.b_2.a_2.l, p0)
            p0.startReplaceableGroup(-1323940314)
            val columnKeyHash = p0.compoundKeyHash
            val columnLocals = p0.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val columnContent = V0.u_2.b(columnModifier)
            // When p0.applier is not a Applier, invalidApplier() is called before the node is created.
            if (p0.applier !is Applier) {
                invalidApplier()
            }
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(createNode)
            } else {
                p0.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(p0).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(p0).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is rewritten when p0.inserting is true or the stored value differs from
            // columnKeyHash.
            if (p0.inserting || p0.rememberedValue() != columnKeyHash) {
                CompositeKeyUpdater.update(columnKeyHash, p0, columnKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, SkippableUpdater(p0), p0, 2058660585)
            val companion = Modifier
            val amountModifier = companion.padding(0.0f.dp, spacing.dp, 0.0f.dp, 4f.dp)
            p0.startReplaceableGroup(733328855)
            val topStart = C0.b_2.a_2.a
            val amountPolicy = Z.g_2.c(topStart, false, p0)
            p0.startReplaceableGroup(-1323940314)
            val amountKeyHash = p0.compoundKeyHash
            val amountLocals = p0.currentCompositionLocalMap
            val amountContent = V0.u_2.b(amountModifier)
            if (p0.applier !is Applier) {
                invalidApplier()
            }
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(createNode)
            } else {
                p0.useNode()
            }
            // setPolicyAndLocals returning true also forces the key hash update.
            if (NodeSetter.setPolicyAndLocals(p0, amountPolicy, setMeasurePolicy, p0, amountLocals, setLocals) ||
                p0.rememberedValue() != amountKeyHash
            ) {
                CompositeKeyUpdater.update(amountKeyHash, p0, amountKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, amountContent, SkippableUpdater(p0), p0, 2058660585)
            AmountCard.AmountRow(b1.e_2.a(2131952364, p0), 0.0, label, TextSize(16), null, false, null, p0, 199728, 80)
            // Each block is closed by I, r, I, I. The banner box's four come first, then the
            // column's four at the very end.
            p0.endReplaceableGroup()
            p0.endNode()
            p0.endReplaceableGroup()
            p0.endReplaceableGroup()
            val caption = b1.e_2.a(2131952452, p0)
            val styleLocal = StyleLocal.localStyle
            val captionStyle = TextStyles.toTextStyle((p0.consume(styleLocal) as Style).typography.caption)
            O1_2.b(
                caption, null, (p0.consume(styleLocal) as Style).colors.text.secondary(), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, captionStyle, p0, 0, 0, 65530
            )
            // The weight must be above zero. With the literal 1.0 this check never throws.
            if ((if (1.0f > 0.0) 1 else 0) == 0) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
            }
            // Weight 1.0 with fill true gives this box the space left after the amount box and
            // caption.
            val weightModifier = LayoutWeightElement(1.0f, true).fillMaxWidth()
            p0.startReplaceableGroup(733328855)
            val bannerPolicy = Z.g_2.c(topStart, false, p0)
            p0.startReplaceableGroup(-1323940314)
            val bannerKeyHash = p0.compoundKeyHash
            val bannerLocals = p0.currentCompositionLocalMap
            val bannerContent = V0.u_2.b(weightModifier)
            if (p0.applier !is Applier) {
                invalidApplier()
            }
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(createNode)
            } else {
                p0.useNode()
            }
            if (NodeSetter.setPolicyAndLocals(p0, bannerPolicy, setMeasurePolicy, p0, bannerLocals, setLocals) ||
                p0.rememberedValue() != bannerKeyHash
            ) {
                CompositeKeyUpdater.update(bannerKeyHash, p0, bannerKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, bannerContent, SkippableUpdater(p0), p0, 2058660585)
            InfoBanner.Banner(0, 0, p0, androidx.compose.foundation.layout.b_2.a.e(companion, C0.b_2.a_2.e))
            p0.endReplaceableGroup()
            p0.endNode()
            p0.endReplaceableGroup()
            p0.endReplaceableGroup()
            p0.endReplaceableGroup()
            p0.endNode()
            p0.endReplaceableGroup()
            p0.endReplaceableGroup()
        }
    }
}
