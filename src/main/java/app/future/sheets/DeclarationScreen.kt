/*
 * Lays out the risk declaration sheet: a navigation bar, a scrolling consent list, a continue
 * button and a bottom alert toast. All screen data lives in one DeclarationState, and
 * recomposition re-reads its items, toastVisible and derived flags. Pressing continue launches
 * ButtonClickCoroutine, which either calls onButtonClick or runs ShowToastCoroutine.
 * ShowToastCoroutine turns toastVisible on and later off, and that flag drives the
 * AnimatedVisibility. While any item is unchecked, the real button is disabled and a transparent
 * copy on top of it catches the tap instead.
 */
package app.future.sheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.MessageType
import app.banner.showAlert
import app.banner.showNavigationBar
import app.consent.ConsentList
import app.components.ShadowContainer
import kotlinx.coroutines.launch

@Composable
fun DeclarationContent(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: DeclarationState = rememberDeclarationState()
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally ) {
            showNavigationBar(
                title = stringResource(R.string.risk_declaration_title)
            )

            // Reading through `by` subscribes this composable to the derived flags, so the
            // container's showTop and showBottom switch as soon as the last box is checked or
            // unchecked.
            val buttonEnabled by state.buttonEnabled
            val showContinue by state.showContinue
            ShadowContainer(
                showTop = buttonEnabled,
                showBottom = showContinue,
                modifier = Modifier.fillMaxWidth().weight(1f)) {
                // remember(state) keeps one callback object per state, so ConsentList gets the
                // same instances on every recomposition instead of new ones.
                ConsentList(
                    consentList = state.items.value,
                    onCheckChange = remember(state) { CheckChangeReference(state) },
                    onTextClick = remember(state) { OpenUrlReference(state) },
                    spacing = 12f,
                    contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
                    state = state.listState
                )
            }


            Box(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                // The click only launches a coroutine, and the suspend ButtonClickCoroutine then
                // chooses between continuing and showing the toast. Keying remember on
                // onButtonClick rebuilds the lambda if the caller passes a new action.
                LabeledButton(
                    text = stringResource(R.string.next),
                    onClick = remember(state, onButtonClick) { { state.coroutineScope.launch { ButtonClickCoroutine(state, onButtonClick).invoke() } } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isAllAccepted(),
                    isPrimary = true
                )
                // Invisible button over the disabled one, so a tap still reaches the click handler and shows the toast
                if (!state.isAllAccepted()) {
                    // It has the same onClick but no enabled argument, so it stays clickable.
                    // alpha(0f) hides it, and because it is declared later in the Box it is drawn
                    // over the real button.
                    LabeledButton(
                        text = stringResource(R.string.next),
                        onClick = remember(state, onButtonClick) { { state.coroutineScope.launch { ButtonClickCoroutine(state, onButtonClick).invoke() } } },
                        modifier = Modifier.alpha(0f).fillMaxWidth(),
                        isPrimary = true
                    )
                }
            }
        }

        // The toast enters and exits with an offset equal to its own full height, so it slides
        // from fully below its slot while fading. toastVisible is set by ShowToastCoroutine and
        // cleared either by that coroutine or by CloseToastFunction.
        AnimatedVisibility(
            visible = state.toastVisible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            showAlert(
                title = stringResource(R.string.attention),
                message = stringResource(R.string.accept_risk),
                type = MessageType.Info,
                modifier = Modifier.fillMaxWidth().padding(16.dp, top = 0.dp, 16.dp, bottom = 32.dp),
                onClose = remember(state) { CloseToastFunction(state) }
            )
        }
    }
}
