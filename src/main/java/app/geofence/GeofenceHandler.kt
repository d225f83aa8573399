package app.geofence

/** Handles geofence processing methods. */
interface GeofenceHandler {
    /**
     * Implementations are found by reflection in GeofenceHandlerLoader; keep these signatures
     * stable.
     */
    fun registerGeofences()

    fun unregisterGeofences()

    fun removeAllGeofences()
}
