package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A summary row: icon, [title], then [value] followed by its [unit], the value in [valueColor]. */
@Composable
fun StatusRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    unit: String? = null,
    valueColor: Color? = null
) = titleWithSubtitle(title = title, subTitle = value, modifier = modifier, iconRes = iconRes, infoTitle = unit, subTitleColor = valueColor)
