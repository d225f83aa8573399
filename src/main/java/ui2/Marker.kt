/*
 * A closed set of 28 data-less singleton markers. State names such as Loading, Success, Error and
 * Idle sit beside MarkerA to MarkerD. A when over Marker must cover each object or have an else.
 */
package ui2

sealed interface Marker {
    object MarkerA : Marker
    object MarkerB : Marker
    object MarkerC : Marker
    object MarkerD : Marker
    object Idle : Marker
    object Initial : Marker
    object Undefined : Marker
    object Loading : Marker
    object Processing : Marker
    object InProgress : Marker
    object Success : Marker
    object Loaded : Marker
    object Ready : Marker
    object Done : Marker
    object Completed : Marker
    object Error : Marker
    object Failed : Marker
    object Failure : Marker
    object Stopped : Marker
    object LoggedOut : Marker
    object Hidden : Marker
    object Empty : Marker
    object NoData : Marker
    object Help : Marker
    object Verification : Marker
    object ProcessIdleMarker : Marker
    object ProcessingIdle : Marker
    object ProcessCompleteMarker : Marker
}
