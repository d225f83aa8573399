/*
 * Holds the Compose state that the leverage sheet reads and writes: currency, readiness, field
 * text, error, leverage, range and step. Each public method launches a coroutine on the given
 * scope that runs one action class against this same instance, so every action mutates these
 * shared state objects and the UI recomposes from them. The typing, slider and button actions do
 * nothing while ready is false.
 */
package app.leverage.sheet

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class LeverageSheetState(private val coroutineScope: CoroutineScope) {
    val currency: MutableState<String?> = mutableStateOf(null)

    internal val ready: MutableState<Boolean> = mutableStateOf(false)
    internal val isReady: Boolean get() = ready.value

    internal val inputText: MutableState<String?> = mutableStateOf(null)
    internal val errorMessage: MutableState<String?> = mutableStateOf(null)
    internal val leverage: MutableFloatState = mutableFloatStateOf(1f)
    internal val leverageRange: MutableState<ClosedFloatingPointRange<Float>> = mutableStateOf(1f..2f)
    /**
     * Truncates the range end, so a 1f..50.9f range gives 50; typed and button-stepped leverages
     * are compared against it.
     */
    internal val maxLeverage: Int get() = leverageRange.value.endInclusive.toInt()
    internal val step: MutableIntState = mutableIntStateOf(1)

    internal val hint: MutableState<String> = mutableStateOf("")

    fun initState(currency: String, minLeverage: Float, maxLeverage: Float, leverage: Float, ready: Boolean) {
        coroutineScope.launch {
            InitState(this@LeverageSheetState, currency, minLeverage, maxLeverage, leverage, ready).run()
        }
    }

    fun changeValueOnButtonTap(increase: Boolean) {
        // The button action steps the leverage through onSliderValueChange, which launches another
        // coroutine.
        coroutineScope.launch { ChangeValueOnButtonTapState(this@LeverageSheetState, increase).run() }
    }

    fun onLeverageChange(input: String?) {
        coroutineScope.launch { OnLeverageChange(this@LeverageSheetState, input).run() }
    }

    fun onSliderValueChange(leverage: Float) {
        coroutineScope.launch { OnSliderValueChange(this@LeverageSheetState, leverage).run() }
    }
}
