/*
 * Builds a scaffold screen with a menu toolbar over DialogLambdas.previewLambda, where
 * ScreenWithViewModel finds the navigation object and ScreenBody takes the menu click handler as a
 * plain parameter.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ZToolbar
import feature.future.FutureStateFlows
import app.ui.animation.Scaffold
import app.ui.icon.AppIcons
import app.icon.Icon

object ScreenComposables {

    @Composable
    fun ScreenWithViewModel(modifier: Modifier = Modifier){
        val navigation = FutureStateFlows.kycFlow.current.oldAppNavigation
        // Keying remember on navigation keeps the same bound reference across recompositions and
        // creates a new one only when the navigation object changes, so ScreenBody does not get a
        // fresh lambda each time.
        val onMenuClick = remember(navigation) {
            navigation::navigateToMenu
        }
        ScreenBody(onMenuClick, modifier)
    }

    @Composable
    fun ScreenBody(onMenuClick: () -> Unit, modifier: Modifier = Modifier){
        Scaffold(
            modifier = modifier,
            topBar = {
                ZToolbar(
                    stringResource(2131952541),
                    onNavigationClick = onMenuClick,
                    navigationIcon = Icon.Drawable(AppIcons.Menu)
                )
            },
            content = DialogLambdas.previewLambda
        )
    }
}
