/*
 * Holds one shared composable lambda that draws an order-placed graphic. It builds a layout node
 * aligned top-start that holds a 100 dp confetti image in the centre and a 28 dp order-placed icon
 * at the bottom centre. PlaceOrderContent drives the Composer by hand: it opens replaceable
 * groups, creates or reuses the layout node, and writes the measure policy, composition locals and
 * key hash into that node. After that it adds both images. The order of these calls matters,
 * because the node must exist before Updater.set writes to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tellenex

import ralrevik.application.R
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import align.Alignment
import androidx.compose.ui.Modifier
import app.dispatch.ConvertUtils
import app.persistent.ComposableLambda
import arrangement.BoxLayouts
import image.Images
import measure.LayoutMaterializer
import outline.ComposeOutlines
import painter.PainterResources
import runtime.Composables

object PlaceOrderSheetSingletons {
    val placeOrderSheetContent: ComposableLambda = ComposableLambda(
        -28485648,
        PlaceOrderContent.instance,
        false
    )

    class PlaceOrderContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, intValue: Int) {
            // Nothing changed since the last composition
            if ((intValue and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(733328855)
                val modifier = Modifier
                val measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.Presets.topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.NodeSetters.nodeFactory
                val materializer = LayoutMaterializer.modifierMaterializerOf(modifier)
                // Nodes can only be emitted through an Applier; if there is none,
                // Composables.invalidApplier is called before any node work.
                if (composer.applier !is Applier) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a fresh node is built from nodeFactory; on recomposition
                // the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, ComposeUiNode.NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, ComposeUiNode.NodeSetters.setLocalMap)
                val setKeyHash = ComposeUiNode.NodeSetters.setCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs from
                // the current hash, so an unchanged node skips the write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                co.belrabex.hyperkyc.core.hv.a_2.f(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The confetti image is centred in the Box in a 100 dp square. Because it is drawn
                // first, the icon added next paints over it.
                Images.image(
                    PainterResources.painterResource(R.drawable.ic_confetti, composer),
                    null,
                    boxScope.e(modifier.size(100.dp), Alignment.Presets.center),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                // Padding is applied before size, so the 28 dp icon sits 18 dp inside the bottom
                // edge and takes 64 dp of space in total (18 + 28 + 18).
                Images.image(
                    PainterResources.painterResource(R.drawable.ic_order_placed, composer),
                    null,
                    boxScope.e(
                        modifier.padding(18.dp).size(28.dp),
                        Alignment.Presets.bottomCenter
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                ConvertUtils.runSequence(composer)
            }
        }

        companion object {
            val instance = PlaceOrderContent()
        }
    }
}
