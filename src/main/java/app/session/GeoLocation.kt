/*
 * Holds a latitude and longitude pair with a readable string form.
 */
package app.session

internal class GeoLocation(
    val latitude: Double,
    val longitude: Double,
) {
    override fun toString(): String {
        return "GeoLocation(latitude=$latitude, longitude=$longitude)"
    }
}
