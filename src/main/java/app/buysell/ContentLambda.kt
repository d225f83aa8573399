/*
 * Stores untyped arguments and later passes them to one of three composables, chosen by kind,
 * casting each stored value back to that composable's parameter type.
 */
package app.buysell

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SearchTextField
import feature.kyc.verification.VerificationContent
import feature.kyc.verification.VerificationState
import ui.textfield.InputFieldConfig

/**
 * Calls one of three composables again with the arguments it was created with:
 * [kind] 0 is [BuySellScreen], 1 is [VerificationContent], any other value is [SearchTextField].
 */
internal class ContentLambda(
    private val state: Any,
    private val action: Function<Unit>,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val modifier: Modifier,
    private val kind: Int,
) {

    /**
     * Builds the search-field form with kind fixed at 2: text goes to state, onValueChange to
     * action, placeholder to second, the FocusRequester to third and the config to fourth. Kinds 0
     * and 1 can only be created through the primary constructor, which must receive values
     * matching those casts.
     */
    constructor(
        text: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        placeholder: String?,
        textFieldOptions: FocusRequester?,
        inputFieldConfig: InputFieldConfig?,
    ) : this(text, onValueChange, placeholder, textFieldOptions, inputFieldConfig, modifier, 2)

    /**
     * The casts are only checked when invoke runs, so a wrong value in a slot fails here with a
     * ClassCastException, not at construction; null passes only for the nullable slots of kind 2.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // For kind 0 the fourth slot must hold a BuySellScreenState, while kind 1 expects a
            // fourth callback in the same slot.
            0 -> BuySellScreen(
                state as BuySellUiState,
                action as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as BuySellScreenState,
                modifier,
            )
            1 -> VerificationContent(
                state as VerificationState,
                action as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                modifier,
            )
            else -> SearchTextField(
                state as String,
                action as (String) -> Unit,
                modifier,
                second as String?,
                third as FocusRequester?,
                fourth as InputFieldConfig?,
            )
        }
    }
}
