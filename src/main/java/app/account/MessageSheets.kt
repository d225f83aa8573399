/*
 * Builds centred message panels with an icon, a title and a description, plus a variant that adds
 * up to two optional buttons beneath the panel. showShakeSheet calls showMessage, which wraps
 * MessageContent in renderContainer. Colours and text styles are read from StyleLocal.localStyle.
 */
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
import app.banner.SecondaryButton
import app.kyc.ui4.renderContainer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.StyleLocal

/**
 * The caller's modifier goes to the container, not to the inner content.
 */
@Composable
fun showMessage(
    icon: Int,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    renderContainer(modifier) {
        MessageContent(icon, title, description)
    }
}

/** The icon over the title and the description, centred. */
@Composable
fun MessageContent(icon: Int, title: String, description: String) {
    // The title uses the primary colour and body type, and the description uses the secondary
    // colour and caption type.
    val style = StyleLocal.localStyle.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the icon unannounced by accessibility services.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = title, color = style.colors.primary.value, style = style.typography.body, textAlign = TextAlign.Center)
        Text(text = description, color = style.colors.secondary.value, style = style.typography.caption, textAlign = TextAlign.Center)
    }
}

/**
 * A button is drawn only when its text is neither null nor blank. A missing click handler becomes
 * an empty lambda, so the button still shows but does nothing.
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
        // Only the message panel receives the ShakeModifier. The button row below it does not.
        showMessage(
            icon, title, description,
            ShakeModifier(shakeState).apply(Modifier)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons take weight 1f, so with both present they split the row equally,
            // secondary first. With only one present, it takes the whole width.
            if (!secondaryBtnText.isNullOrBlank()) {
                SecondaryButton(
                    secondaryBtnText,
                    onSecondaryClick ?: {},
                    modifier = Modifier
                        .weight(1f),
                    fillWidth = true
                )
            }

            if (!primaryBtnText.isNullOrBlank()) {
                ActionButton(
                    primaryBtnText,
                    true,
                    onPrimaryClick ?: {},
                    modifier = Modifier
                        .weight(1f),
                )
            }

        }
    }
}
