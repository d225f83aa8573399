/*
 * Picks the about-us body: a null or blank paramTitle shows LegalLinkRow, and any other value
 * shows AboutUsActions, with a null subtitle passed on as empty text.
 */
package app.aboutus

import androidx.compose.runtime.Composable

@Composable
internal fun AboutUsContent(
    paramTitle: String?,
    title: String,
    subtitle: String?,
    firstAction: () -> Unit,
    secondAction: () -> Unit
) {
    if (paramTitle.isNullOrBlank()) {
        LegalLinkRow()
    } else {
        AboutUsActions(
            title,
            subtitle ?: "",
            firstAction,
            secondAction
        )
    }
}
