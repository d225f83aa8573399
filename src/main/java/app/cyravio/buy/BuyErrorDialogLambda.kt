/*
 * Recomposes the ErrorState composable from captured arguments by wrapping the call in a
 * composable lambda and running it with the supplied composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cyravio.buy

import androidx.compose.runtime.Composable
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
    override fun invoke(composer: Composer, flags: Int) {
        // Every field except changed and default goes to the ErrorState parameter of the same
        // name.
        val content: @Composable () -> Unit = { ErrorState(
            amount = amount,
            packName = packName,
            errorMessage = errorMessage,
            currency = currency,
            navigateToCyraVio = navigateToCyraVio,
            modifier = modifier,
        ) }
        // The cast works because Compose compiles a composable lambda to take a composer and a
        // change mask. The flags argument is not read, and changed or 1 sets bit 0, which forces
        // recomposition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
