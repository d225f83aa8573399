/*
 * Keeps one stored composable, run in a column scope, that shows the general_advance string as
 * caption-based title text in the current style's primary text colour. The string, colour and text
 * style are looked up each time it composes.
 */
package app.trade.ui2

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.RestartableLambda
import app.theme2.StyleLocal
import androidx.compose.material3.Text
import app.ui.util.withTitleTextStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope

object BottomSheetContainerLambdas {
    @JvmField
    val bottomSheetContainerLambda: RestartableLambda = RestartableLambda(
        -1146420854,
        @Composable fun ColumnScope.() {
            val text = stringResource(R.string.general_advance)
            val color = StyleLocal.localStyle.current.colors.text.primary()
            val textStyle = withTitleTextStyle(
                StyleLocal.localStyle.current.typography.caption
            )
            // The two-value padding puts 0 dp on the left and right and 3 dp on the top and
            // bottom, which gives the caption a little vertical spacing.
            Text(
                text = text,
                modifier = Modifier.padding(0.0f.dp, 3.0f.dp),
                color = color,
                style = textStyle,
            )
        },
        false,
    )
}
