/*
 * Holds one of four composable calls with its arguments and renders it when invoked. Each public
 * constructor fixes a kind code that invoke switches on to cast the stored arguments back.
 */
package app.cyravio.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar.OutlinedChip
import app.synenia.MyPackUiData
import app.beldenor.BeldeNorSheetBody
import app.ui.common.stepperRow
import androidx.compose.material3.SheetState

/**
 * The constructor is private, so kind only takes the values 0 to 3 set by the overloads below.
 */
private class ComposableActionLambda private constructor(private val kind: Int, private val modifier: Modifier, private val isSelected: Boolean, private val firstArg: Any, private val secondArg: Any) {
    constructor(firstArg: SheetState, secondArg: MyPackUiData, isSelected: Boolean, modifier: Modifier) : this(0, modifier, isSelected, firstArg, secondArg)
    constructor(firstArg: Pair<*, *>, secondArg: Pair<*, *>, modifier: Modifier, isSelected: Boolean) : this(1, modifier, isSelected, firstArg, secondArg)
    constructor(modifier: Modifier, isSelected: Boolean, firstArg: () -> Unit, secondArg: () -> Unit) : this(2, modifier, isSelected, firstArg, secondArg)
    constructor(firstArg: String, isSelected: Boolean, secondArg: () -> Unit, modifier: Modifier) : this(3, modifier, isSelected, firstArg, secondArg)

    @Composable
    operator fun invoke() {
        // Kind 3 reaches the else branch, rendering the chip with the text and click handler from
        // the last overload.
        when (kind) {
            0 -> ProfitBottomSheet(firstArg as SheetState, secondArg as MyPackUiData, isSelected, modifier)
            1 -> stepperRow(firstArg as Pair<String, () -> Unit>, secondArg as Pair<String, () -> Unit>, modifier, isSelected)
            2 -> BeldeNorSheetBody(isSelected, firstArg as () -> Unit, secondArg as () -> Unit, modifier)
            else -> OutlinedChip(firstArg as String, isSelected, secondArg as () -> Unit, modifier)
        }
    }
}
