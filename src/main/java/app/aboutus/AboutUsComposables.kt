/*
 * Holds two column-slot lambdas that each draw a card at zero alpha, one an empty VersionCard and
 * one a no-op about-us ActionCard, so each keeps its space without being seen.
 */
package app.aboutus

import ralrevik.application.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

val emptyCardLambda : @Composable ColumnScope.() -> Unit = {
    VersionCard("", "", modifier = Modifier.alpha(0F))
}

val versionCardLambda : @Composable ColumnScope.() -> Unit = {
    ActionCard(R.string.about_us, {}, Modifier.alpha(0F))
}
