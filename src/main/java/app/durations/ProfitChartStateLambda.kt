/*
 * Picks what to draw inside a Box for the profit chart from a Marker state: a centred error text,
 * the chart itself on success, or a shimmering placeholder for any other state. Because it is a
 * BoxScope extension, it can only be called from inside a Box, and that scope is what lets the
 * error column use align.
 */
package app.durations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.lightcharts.PackChartView
import com.ralrevik.cyravio.model.LineData
import androidx.compose.foundation.background
import ui.shimmer.shimmer
import ui2.Marker
import ui2.Outcome

@Composable
internal fun BoxScope.ProfitChartStateLambda(
    state: Marker,
    lineData: List<LineData>,
    profitStatus: Outcome,
    onVisibilityChange: (Boolean) -> Unit,
) {
    // Only Error and Success are matched explicitly, so any other Marker value, present or added
    // later, falls to the placeholder.
    when (state) {
        Marker.Error -> {
            // Modifier.align comes from the receiving BoxScope and centres the message within the
            // parent Box.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "Something went wrong")
            }
        }

        Marker.Success -> {
            // onVisibilityChange is passed by position as the third argument, so it must stay in
            // that slot of PackChartView.
            PackChartView(
                data = lineData,
                profitStatus = profitStatus,
                onVisibilityChange
            )
        }

        else -> {
            // Shimmering placeholder while the chart is loading
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f)
                    .padding(all = 16.dp)
                    .background(MaterialTheme.colorScheme.onPrimary).shimmer()
            )
        }
    }
}
