@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package trade.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dispatch.ConvertUtils
import g0.f0_2
import input.InputChangeLambda
import nodes.CompositeKeyHashes
import ui.textfield.placeholderTextField
import ui2.NumberUtils
import kotlin.Pair

@Suppress("UnusedParameter", "MagicNumbers", "LongMethod")
class AmountInputsContent(
    val decimals: Int,
    val firstValue: String,
    val onFirstValueChange: (String) -> Unit,
    val secondValue: String,
    val onSecondValueChange: (String) -> Unit,
    val hint: String,
    val firstIncrementButton: Pair<String, () -> Unit>,
    val firstDecrementButton: Pair<String, () -> Unit>,
    val secondIncrementButton: Pair<String, () -> Unit>,
    val secondDecrementButton: Pair<String, () -> Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * There is no skip check: both fields are re-emitted whenever this runs, and the scope and
     * changed arguments are unused.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The column gets 16 dp of top padding and 12 dp between the two fields.
        val updatedModifier = Modifier.padding(top = 16.dp)
        val verticalArrangement = Arrangement.spacedBy(12.dp)
        // Column node holding both amount fields
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = Z.n_2.a(verticalArrangement, C0.b_2.a_2.l, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val columnContent = modifierMaterializerOf(updatedModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            CompositeKeyHashes.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        // Materializes the column's modifier onto the node only after its policy, locals and key
        // hash are set.
        co.belrabex.hyperkyc.core.hv.a_2.f(
            0,
            columnContent,
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            2058660585,
        )
        val columnScope = Z.p_2.a
        // The placeholder is derived from 0.0 and decimals, so it follows the field's precision
        // when decimals changes.
        val firstPlaceholder = NumberUtils.formatNumber(0.0, decimals, 2)
        // Selection is collapsed at the end of the text; e.g. "12.5" gives range 4..4, so the
        // cursor lands after the last digit on every recomposition.
        val firstFieldValue = TextFieldValue(firstValue, TextRange(firstValue.length, firstValue.length))
        val firstModifier = columnScope.a(Modifier, true)
        val alignment = C0.b_2.a_2.f
        val spacing = 4.dp
        val firstKeyboardOptions = f0_2(9, 6, 17)
        // remembered change callback for the first field
        composer.startReplaceableGroup(1376874319)
        val firstListener = onFirstValueChange
        val firstListenerChanged = composer.changed(firstListener)
        var firstCallback = composer.rememberedValue()
        if (firstListenerChanged || firstCallback === Composer.Empty) {
            firstCallback = InputChangeLambda(1, firstListener)
            composer.updateRememberedValue(firstCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onFirstChange = firstCallback as (String) -> Unit
        composer.endReplaceableGroup()
        // Both fields take the same hint as their label text.
        placeholderTextField(
            firstPlaceholder,
            firstFieldValue,
            onFirstChange,
            firstModifier,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            AmountFieldSlots.firstFieldSlot,
            y0.b_2.b(composer, 223225304, TitleTextLambda(hint)),
            null,
            y0.b_2.b(composer, -518270442, ActionPairRowContent(firstIncrementButton, firstDecrementButton)),
            firstKeyboardOptions,
            null,
            true,
            1,
            0,
            null,
            null,
            null,
            alignment,
            6,
            spacing,
            null,
            composer,
            0,
            906169728,
            1597440,
            150097904,
        )
        val secondPlaceholder = NumberUtils.formatNumber(0.0, decimals, 2)
        val secondFieldValue = TextFieldValue(secondValue, TextRange(secondValue.length, secondValue.length))
        val secondModifier = columnScope.a(Modifier, true)
        val secondKeyboardOptions = f0_2(9, 7, 17)
        // remembered change callback for the second field
        composer.startReplaceableGroup(1376920493)
        val secondListener = onSecondValueChange
        val secondListenerChanged = composer.changed(secondListener)
        var secondCallback = composer.rememberedValue()
        if (secondListenerChanged || secondCallback === Composer.Empty) {
            secondCallback = ValueChangeLambda(1, secondListener)
            composer.updateRememberedValue(secondCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onSecondChange = secondCallback as (String) -> Unit
        composer.endReplaceableGroup()
        placeholderTextField(
            secondPlaceholder,
            secondFieldValue,
            onSecondChange,
            secondModifier,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            AmountFieldSlots.secondFieldSlot,
            y0.b_2.b(composer, 545841089, BodyTextLambda(hint)),
            null,
            y0.b_2.b(composer, 933000319, ActionPairRowLambda(secondIncrementButton, secondDecrementButton)),
            secondKeyboardOptions,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            alignment,
            6,
            spacing,
            null,
            composer,
            0,
            200064,
            1597440,
            150884336,
        )
        ConvertUtils.runSequence(composer)
    }
}
