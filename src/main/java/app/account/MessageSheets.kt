package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.animation.ShakeState
import app.ui.animation.rememberShakeState
import app.ui.animation.ShakeModifier
import app.banner.ActionButton
import app.banner.SecondaryActionButton
import app.kyc.ui4.ContentContainer

@Composable
fun showMessage(
    icon: Int,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    ContentContainer(modifier) {
        CoinSheetRestart(icon, title, description)
    }
}

/**
 * Pass a ShakeState from the caller to control the shake; by default one is remembered in this
 * composition.
 */
@Composable
fun showShakeSheet(
    icon: Int,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    primaryBtnText: String? = null,
    secondaryBtnText: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    shakeState: ShakeState = rememberShakeState(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the message shakes. The buttons below stay still.
        showMessage(
            icon, title, description,
            ShakeModifier(shakeState).apply(Modifier)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The secondary button is added first, so it sits left of the primary. A null or blank
            // label hides a button, and a null callback becomes a no-op.
            if (!secondaryBtnText.isNullOrBlank()) {
                // With weight(1f), two buttons split the row equally and a lone button takes the
                // full width.
                SecondaryActionButton(
                    secondaryBtnText,
                    onSecondaryClick ?: {},
                    modifier = Modifier
                        .weight(1f),
                    isUpper = true
                )
            }

            if (!primaryBtnText.isNullOrBlank()) {
                ActionButton(
                    primaryBtnText,
                    true,
                    onPrimaryClick ?: {},
                    modifier = Modifier
                        .weight(1f)
                )
            }

        }
    }
}
