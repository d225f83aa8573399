/*
 * Serializable chart data: a list of points plus a performance value, all nullable with null
 * defaults.
 */
package packs.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChartResponse(
    val dataPoints:List<DataPoint>? = null,
    val performance:Double? = null
){
    /**
     * Each point reads its time from the JSON key t and its value from y.
     */
    @Serializable
    data class DataPoint(
        @SerialName("t")
        val time:Long? = null,
        @SerialName("y")
        val data:Double? = null,
    )
}
