@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.banner.CheckboxKt
import co.belrabex.hyperkyc.core.hv.ModifierMaterializer
import app.dispatch.ConvertUtils
import hashing.HashUtils
import material.MaterialText
import nodekeys.NodeKeyHashes
import resources.Strings
import theme.ThemeLocals
import typography.TextStyles

class ConsentCheckboxContent(
    val labelRes: Int,
    val onCheckChange: (Boolean) -> Unit,
    val checked: Boolean,
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping; values 0, 1 and 3 always run it.
        if ((`$changed` and 3) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Row layout with a checkbox and its label, written out node by node.
            val horizontalArrangement = Arrangement.spacedBy(8.dp)
            val verticalAlignment = Alignment.CenterVertically
            val rowModifier = Modifier.padding(12.dp)
            val measurePolicy = HashUtils.rowMeasurePolicy(
                `$composer`,
                693286680,
                horizontalArrangement,
                verticalAlignment,
                `$composer`,
                -1323940314,
            )
            val compositeKeyHash = `$composer`.compositeKeyHash
            val localMap = `$composer`.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(rowModifier)
            // invalidApplier throws, so node work below only runs with an Applier present.
            if (`$composer`.applier !is Applier<*>) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (`$composer`.inserting) {
                `$composer`.createNode(factory)
            } else {
                `$composer`.useNode()
            }
            Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert or when it differs from the remembered value, so
            // an unchanged hash causes no write.
            if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
                NodeKeyHashes.updateCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
            }
            ModifierMaterializer.materialize(
                0,
                skippableUpdate,
                SkippableUpdater<ComposeUiNode>(`$composer`),
                `$composer`,
                2058660585,
            )
            // Children are emitted in order, checkbox first and label second; swapping them
            // changes the row's layout order.
            CheckboxKt.Checkbox(
                checked,
                onCheckChange,
                Modifier.padding(top = 4.dp),
                false,
                false,
                `$composer`,
                384,
                24,
            )
            // labelRes must name a string resource.
            val label = Strings.stringResource(labelRes, `$composer`)
            val themeLocal = ThemeLocals.LocalAppTheme
            // Style and colour both come from the same LocalAppTheme, so a theme change updates
            // them together.
            val textStyle = TextStyles.toTextStyle(`$composer`.consume(themeLocal).typography.label)
            val textColor = `$composer`.consume(themeLocal).colors.text.primary
            MaterialText.Text(
                label,
                null,
                textColor,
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
                `$composer`,
                0,
                0,
                65530,
            )
            // Closes the row opened above; the skip branch opens no row, so it has no matching
            // call.
            ConvertUtils.endRowLayout(`$composer`)
        }
    }
}
