package app.coin.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A large drawable [iconRes] centred over [title] and [description]. */
@Composable
fun HeroIconHeader(iconRes: Int, title: String, description: String, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(64.dp))
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(description, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
    }
}

/** [HeroIconHeader] in raw form (composer and flags passed by hand, as TitleDescriptionLambda calls it); a null modifier is Modifier. */
fun heroIconHeader(iconRes: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, title: String, description: String) =
    composeValue(composer) { HeroIconHeader(iconRes, title, description, modifier ?: Modifier) }
