package app.cyravio.buy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class BuyErrorDialogLambda(
    val amount: Double,
    val packName: String,
    val errorMessage: String,
    val currency: String,
    val navigateToCyraVio: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * Passes the captured flags to ErrorState with the lowest bit set, through updateChangedFlags.
     * The flags argument of invoke is not forwarded.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ErrorState(
            amount = amount,
            packName = packName,
            errorMessage = errorMessage,
            currency = currency,
            navigateToCyraVio = navigateToCyraVio,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
