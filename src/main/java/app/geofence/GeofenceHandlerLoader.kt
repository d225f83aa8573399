package app.geofence

import app.logging.Logger

internal const val TAG_GEO_MANAGER = "Core_GeoManager"

/**
 * Singleton class that loads the GeofenceHandler
 */
internal object GeofenceHandlerLoader {
    /**
     * Callers must null-check; only the init block assigns it.
     */
    var handler: GeofenceHandler? = null
        private set

    // Stays null when the geofence module is not on the classpath.
    init {
        // A missing class, failed instantiation or failed cast is caught here and leaves handler
        // null.
        try {
            handler =
                Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance() as GeofenceHandler
        } catch (e: Exception) {
            Logger.log(3) { "$TAG_GEO_MANAGER loadHandler() :  Geofence module not found." }
        }
    }
}
