/*
 * A single function object whose behaviour depends on branch. A nonzero branch passes the five
 * captured values and the argument to RealmAnyMapOperator.b and returns its result. Zero treats
 * the argument as the side the user picked: it hides the keyboard, starts hiding every sheet,
 * applies the side, publishes a click event and returns Unit.
 */
package jalterel.buysell

import androidx.compose.ui.platform.SoftwareKeyboardController
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.types.RealmAny
import kotlinx.coroutines.launch
import app.setup.ActionLambda
import app.setup.AnalyticsPublisher
import ui2.OrderSide

class JalteRelClickHandler(
    private val keyboardController: Any?,
    private val screenState: Any?,
    private val onSideChange: Any?,
    private val analytics: Any?,
    private val uiState: Any?,
    private val branch: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (branch != 0) {
            RealmAnyMapOperator.b(
                keyboardController as RealmAnyMapOperator,
                screenState as UpdatePolicy,
                onSideChange as Map<String, RealmAny?>,
                analytics as MemTrackingAllocator,
                uiState as realm_value_t,
                p1 as RealmAny?
            )
        } else {
            // Each captured value must have the type this branch casts it to or the cast throws;
            // only keyboardController may be null.
            val keyboard = keyboardController as SoftwareKeyboardController?
            val state = (screenState as QtBuySellScreenState)
            val changeSide = onSideChange as (OrderSide) -> Unit
            val publisher = analytics as AnalyticsPublisher
            val currentState = uiState as QtBuySellUiState
            val selectedSide = p1 as OrderSide
            
            keyboard?.hide()
            with(state) {
                // Sheet hiding runs in a launched coroutine, so the side change and event below
                // don't wait for the sheets to close.
                scope.launch { hideAllSheetCoroutine() }
            }
            changeSide(selectedSide)
            publisher.publish("JalteRel Buy Sell Button Clicked", ActionLambda(11, currentState, selectedSide))
            Unit
        }
    }
}
