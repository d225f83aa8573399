// Stand-in for the HyperSnap SDK's face preview states (SDK core not served).
package co.belrabex.hypersnapsdk.components.camera.model

sealed interface FaceStateUIFlow {
    data object CameraClosed : FaceStateUIFlow
    data object Detected : FaceStateUIFlow
    data object NotDetected : FaceStateUIFlow
    data object FaceCapture : FaceStateUIFlow
}
