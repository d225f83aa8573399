/*
 * Draws a pair of account action buttons by passing both click callbacks, a launcher icon and four
 * string resources to one shared ActionButton. That button is centred in a box filling the
 * available space.
 */
package app.account

import ralrevik.application.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton

/**
 * 登录按钮
 * 注册按钮
 */
@Composable
fun loginButtons(
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The box fills whatever space the caller's modifier allows. The child's own align(Center)
    // overrides the TopStart default, so the buttons sit in the middle.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Sign-up is passed before login here, following ActionButton's order rather than this
        // function's. Both button labels are uppercased.
        ActionButton(
            R.drawable.ic_launcher_monochrome,
            stringResource(2131953129),
            stringResource(2131953585),
            stringResource(2131953583).uppercase(),
            stringResource(2131952840).uppercase(),
            onSignUpClick,
            onLoginClick,
            Modifier
                .align(Alignment.Center)
        )
    }
}
