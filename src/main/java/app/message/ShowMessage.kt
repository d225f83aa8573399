package app.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.coin.composition.composeValue

/** A message row: the drawable [iconRes], then [title] over [description]. */
@Composable
fun MessageRow(iconRes: Int, title: String, description: String, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** [MessageRow] in raw form (composer and flags passed by hand, as TitleDescriptionLambda calls it); a null modifier is Modifier. */
fun ShowMessage(iconRes: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, title: String, description: String) =
    composeValue(composer) { MessageRow(iconRes, title, description, modifier ?: Modifier) }
