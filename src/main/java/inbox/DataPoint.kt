/*
 * Holds an id, a time and a details string; toString quotes details.
 */
package inbox

internal class DataPoint(
        val id: Long,
        val time: Long,
        val details: String
) {

    override fun toString(): String {
        return "DataPoint(id=$id, time=$time, details='$details')"
    }
}
