// Stand-in for the HyperSnap SDK's face-detection states (SDK core not served).
package co.belrabex.hypersnapsdk.helpers.face

object FaceConstants {
    enum class FaceDetectionState { FACE_DETECTED, FACE_NOT_DETECTED, MULTIPLE_FACES }
}
