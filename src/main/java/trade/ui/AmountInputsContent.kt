package trade.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.common.stepperRow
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
        // Plain @Composable form of the compiled body (the same cast the sibling *Lambda classes
        // use). Unmapped from the compiled call: the leading slot AmountFieldSlots.*FieldSlot and
        // columnScope.a(Modifier, true) on each field's modifier; the compiled Alignment constant is taken
        // as CenterEnd (a guess, with textAlign End); its 4.dp spacing has no parameter here.
        val content: @Composable () -> Unit = {
            // The column gets 16 dp of top padding and 12 dp between the two fields.
            Column(modifier = Modifier.padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The placeholder is derived from 0.0 and decimals, so it follows the field's
                // precision when decimals changes. Selection is collapsed at the end of the text;
                // e.g. "12.5" gives range 4..4, so the cursor lands after the last digit on every
                // recomposition. Both fields take the same hint as their trailing text.
                val onFirstChange: (TextFieldValue) -> Unit = remember(onFirstValueChange) { { onFirstValueChange(it.text) } }
                placeholderTextField(
                    placeHolder = NumberUtils.formatNumber(0.0, decimals, 2),
                    value = TextFieldValue(firstValue, TextRange(firstValue.length, firstValue.length)),
                    onValueChange = onFirstChange,
                    trailingIcon = { Text(hint) },
                    trailingContent = { stepperRow(firstIncrementButton, firstDecrementButton, Modifier.padding(start = 16.dp)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                    singleLine = true,
                    maxLines = 1,
                    alignment = Alignment.CenterEnd,
                    textAlign = TextAlign.End,
                )
                val onSecondChange: (TextFieldValue) -> Unit = remember(onSecondValueChange) { { onSecondValueChange(it.text) } }
                placeholderTextField(
                    placeHolder = NumberUtils.formatNumber(0.0, decimals, 2),
                    value = TextFieldValue(secondValue, TextRange(secondValue.length, secondValue.length)),
                    onValueChange = onSecondChange,
                    trailingIcon = { Text(hint) },
                    trailingContent = { stepperRow(secondIncrementButton, secondDecrementButton, Modifier.padding(start = 16.dp)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                    alignment = Alignment.CenterEnd,
                    textAlign = TextAlign.End,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
