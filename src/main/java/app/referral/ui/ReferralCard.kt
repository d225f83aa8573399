/*
 * Lays out a referral card inside ZCard: a remote 64 dp image beside a column holding an HTML
 * title and subtitle, padded 16 dp and vertically centered.
 */
package app.referral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.theme2.StyleLocal
import coil.compose.AsyncImage

@Composable
fun ReferralCard(
  title: String,
  subTitle: String,
  imageUrl: String,
  modifier: Modifier = Modifier,
) {
  ZCard(modifier = modifier) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(20.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Loaded asynchronously from imageUrl; the fixed 64 dp size holds the row layout steady
      // before the image arrives.
      AsyncImage(
        model = imageUrl,
        contentDescription = "",
        modifier = Modifier.size(64.dp),
      )

      Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
      ) {
        // Title and subtitle use different theme colors and typography, passed as they are,
        // without the label adjustment that HtmlText applies by default.
        HtmlText(
          htmlText = title,
          color = StyleLocal.localStyle.current.colors.textPrimary.color,
          style = StyleLocal.localStyle.current.typography.title,
        )
        HtmlText(
          htmlText = subTitle,
          color = StyleLocal.localStyle.current.colors.textSecondary.color,
          style = StyleLocal.localStyle.current.typography.body
        )
      }
    }
  }
}
