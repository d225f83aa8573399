package mapper

import app.core.orZeroDouble
import app.core.orZeroLong
import app.crypto.model.ChartData
import packs.response.ChartResponse

/** Maps a pack chart response to ChartData. */
class ChartDataMapper {
    /** Missing point times or values become 0; a null point list gives an empty chart. */
    fun map(src: ChartResponse) = ChartData(
        src.dataPoints?.map { it.time.orZeroLong() to it.data.orZeroDouble() } ?: emptyList(),
        src.performance.orZeroDouble()
    )
}
