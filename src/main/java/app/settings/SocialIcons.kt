/*
 * Pairs each social icon drawable with its profile URL, and renders a button surface whose content
 * comes from LinkListContent. Taps reach the caller as a URL string through onClick.
 */
package app.settings

import ralrevik.application.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ButtonComposables

val links = listOf(
    R.drawable.facebook to "https://www.facebook.com/exampleapp/",
    R.drawable.twitter to "https://twitter.com/exampleapp",
    R.drawable.instagram to "https://www.instagram.com/exampleappofficial/",
    R.drawable.linkedin to "https://www.linkedin.com/company/exampleapp/",
    R.drawable.telegram to "https://t.me/exampleappofficial",
    R.drawable.youtube to "https://www.youtube.com/exampleapp",
    R.drawable.medium to "https://blog.exampleapp.example/",
)

@Composable
fun SocialIconButtons(
    onClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) =
    ButtonComposables.buttonSurface(modifier) {
        // LinkListContent returns content that is invoked immediately inside the surface, with the
        // caller's onClick passed straight through.
        LinkListContent(onLinkClick = onClick)()
    }
