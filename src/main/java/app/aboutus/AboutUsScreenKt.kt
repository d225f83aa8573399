/*
 * Shows the about-us screen. AboutUsScreen takes the app's version name from the package manager
 * as the title, and once the view model's config arrives it builds a subtitle from the current
 * year and the config's company name and URL. It wraps performAction into two no-argument actions
 * and hands everything to AboutUsScaffold, which draws a toolbar whose back arrow calls
 * onBackPress. The body crossfades on the subtitle, so AboutUsContent shows LegalLinkRow while the
 * subtitle is blank and AboutUsActions once it is set.
 */
package app.aboutus

import ralrevik.application.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buysell.ActionEventDispatcher
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.Icon
import app.ui.animation.Scaffold
import profile.home.AccountViewModel
import java.util.Calendar

@Composable
fun AboutUsScaffold(
    title: String,
    subtitle: String,
    onBackPress: () -> Unit,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,

        topBar = {
            showToolbar(
                stringResource(R.string.about_us),
                icon = Icon.Drawable(
                    ColorPalette.backArrow
                ), onClick = onBackPress
            )
        }) { paddingValues ->

        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crossfade passes the subtitle in as paramTitle, so when it changes from empty to the
            // built text the body fades from LegalLinkRow to the actions column.
            Crossfade(
                targetState = subtitle,
                label = "config"
            ) { paramTitle ->
                AboutUsContent(paramTitle, title, subtitle, firstAction, secondAction)
            }
        }
    }
}

@Composable
fun AboutUsScreen(
    performAction: (LegalDocument) -> Unit,
    onBackPress: () -> Unit,
    viewModel: AccountViewModel,
    modifier: Modifier = Modifier
) {
    // Both start empty, so until config loads the subtitle is blank and the legal links are shown.
    var title by remember { mutableStateOf("") }
    var subTitle by remember { mutableStateOf("") }

    val context = LocalContext.current

    // This runs on every recomposition, and its version name becomes the title.
    val packageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    packageInfo?.let {
        title = it.versionName!!
    }
    val state by viewModel.uiState.collectAsState()
    val config = state.config

    // Keyed on config, so the subtitle is rebuilt whenever a new config is emitted; a null config
    // leaves it as it was.
    LaunchedEffect(config) {
        config?.let {
            val year =
                Calendar.getInstance()[Calendar.YEAR]
            val companyName = it.config.countryDetail?.companyName
            val companyUrl = it.config.countryDetail?.companyUrl
            // Joins the three values with single spaces, so year Y, name N and URL U give "Y N U".
            subTitle =
                "$year $companyName $companyUrl"
        }
    }

    // remember keyed on performAction keeps the same wrapper across recompositions and rebuilds it
    // only when the callback changes; the unchecked cast lets the typed callback be passed on.
    val firstAction = remember(performAction) {
        ActionEventDispatcher(
            4,
            performAction as (Any) -> Unit
        )
    }

    val secondAction = remember(performAction) {
        NavigationAction(
            0,
            performAction as (Any?) -> Unit
        )
    }

    AboutUsScaffold(title, subTitle, onBackPress, firstAction, secondAction, modifier )
}

@Composable
fun AboutUsActions(
    title: String,
    subtitle: String,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        VersionCard(title, subtitle)

        // The rate card runs firstAction (the policy) and the terms card runs secondAction (the terms).
        ActionCard(
            stringResId = R.string.rateUs,
            onClick = firstAction
        )

        ActionCard(
            stringResId = R.string.termsOfUse,
            onClick = secondAction
        )
    }
}
