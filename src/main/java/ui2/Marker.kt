package ui2

/**
 * Plain objects rather than data objects, so toString prints the class name and a hash.
 */
internal sealed interface Marker {
    object MarkerA : Marker
    object MarkerB : Marker
    object MarkerC : Marker
    object MarkerD : Marker
}
