/*
 * Renders a card of document and profile details as label/value rows. DetailsCard goes through the
 * document pairs in list order. It then adds rows for funds source, occupation and income range,
 * each only when its value is non-blank. It always ends with an additional-info row whose edit
 * icon passes taps to the caller. InfoRow lays out each row as a small tinted icon, a title area
 * and a right-aligned value, all styled from the current StyleLocal theme.
 */
package app.kyc.docinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.banner.spacerHeight
import app.icon.ColorPalette
import app.theme2.StyleLocal
import app.ui.util.emphasized

@Composable
fun InfoRow(
    title: String,
    painter: Painter,
    value: String,
    modifier: Modifier = Modifier,
    showEdit: Boolean = false,
    onEditClick: () -> Unit = {}
) {
    // The style comes from a composition local, so rows follow whatever theme the surrounding tree
    // provides.
    val style = StyleLocal.localStyle.current
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = style.colors.icon.accent()
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Title and the optional edit icon share the left part of the row
        Row(
            modifier = Modifier.weight(2f, fill = true),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = style.colors.label.main(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.typography.body
            )
            // The edit icon sits inside the weighted title area, so showing it shrinks the space
            // left for the title text.
            if (showEdit) {
                // Padding comes before clickable, so the 4dp margin surrounds the 16dp tap target
                // and does not enlarge it. onEditClick defaults to a no-op.
                Image(
                    painter = painterResource(R.drawable.phenix_xml_icon_7),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .clickable(onClick = onEditClick)
                        .size(16.dp)
                )
            }
        }
        // The value gets 3 of 5 weight shares and the title area gets 2, after the 16dp icon and
        // 8dp spacer. For example, 300dp of leftover width gives the title area 120dp and the
        // value 180dp, each cut to one ellipsized line.
        Text(
            text = value,
            modifier = Modifier.weight(3f, fill = true),
            color = style.colors.content.main(),
            textAlign = TextAlign.Right,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.typography.body.emphasized()
        )
    }
}

@Composable
fun DetailsCard(
    docMap: List<Pair<String, String>>,
    fundsSource: String,
    occupation: String,
    incomeRange: String,
    flag:Boolean,
    onInfoIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    ZCard(modifier = modifier.fillMaxWidth()) {
        // spacedBy adds 16dp only between rows that are emitted, so hidden optional rows leave no
        // gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {


            // Rows keep docMap order. An empty list yields no document rows, and duplicate titles
            // render twice.
            docMap.forEach { (title, value) ->
                InfoRow(
                    title = title, painter = when {
                        // The icon is picked by a case-insensitive substring check on the title,
                        // tried in order. A title containing both "aadh" and "driving" gets the
                        // first icon, and any other title gets the generic one.
                        title.contains("aadh", ignoreCase = true) -> painterResource(R.drawable.baz_seekh11)
                        title.contains("driving", ignoreCase = true) -> painterResource(R.drawable.ji4_icon)
                        else -> painterResource(R.drawable.jriyoken02_char_icon)
                    }, value = value
                )
            }

            // isNotBlank also hides whitespace-only values such as "  ". The same rule applies to
            // occupation and income range below.
            if (fundsSource.isNotBlank()) {
                InfoRow(
                    title = stringResource(R.string.source_of_funds),
                    painter = painterResource(R.drawable.phenix_xml_icon_4),
                    value = fundsSource
                )
            }

            if (occupation.isNotBlank()) {
                InfoRow(
                    title = stringResource(R.string.occupation),
                    painter = painterResource(R.drawable.jumzier01_n0mef),
                    value = occupation
                )
            }

            if (incomeRange.isNotBlank()) {
                InfoRow(
                    title = stringResource(R.string.income_range),
                    painter = painterResource(ColorPalette.incomeRangeIcon),
                    value = incomeRange
                )
            }

            // This row is always shown. flag only switches the label between the edit and add
            // strings, and onInfoIconClick fires only from the edit icon, not from the whole row.
            InfoRow(
                title = stringResource(R.string.additional_info),
                painter = painterResource(R.drawable.bah_b_icon_1),
                value = stringResource(if (flag) R.string.edit_information else R.string.add_information),
                showEdit = true,
                onEditClick = onInfoIconClick
            )
        }
    }
}
