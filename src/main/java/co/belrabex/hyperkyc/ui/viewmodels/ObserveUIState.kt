/*
 * Collects face-preview UI states and drives the view model's selfie flow. A detected face cancels
 * the pending timeout, marks detection passed unless it already timed out, and triggers a capture
 * if none exists yet. A lost face restarts the timeout timer. A capture is stored, then sent for a
 * liveness check and then a face-match check on the default dispatcher. Collection suspends until
 * the flow completes or the scope is cancelled.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.observeUIState(vm:VideoStatementVM, facePreview: HVFacePreview) {
    this.ensureActive()
    facePreview.uiStateFlow.collect { uiFlowState ->
        when (uiFlowState) {
            is FaceStateUIFlow.Detected -> {
                if (vm.shouldListenForFaceDetection) {
                    vm.faceDetectionTimer?.cancel()
                    if (!vm.isFaceDetectionTimedOut) {
                        vm.isFaceDetectionPass = true
                    }
                    if (!vm.isSelfieCaptured) {
                        facePreview.clickPicture()
                    }
                }
            }
            is FaceStateUIFlow.NotDetected -> {
                if (vm.isFaceDetectionEnabled() && vm.shouldListenForFaceDetection) {
                    vm.faceDetectionTimer?.cancel()
                    // A new Timer is needed because a cancelled java.util.Timer rejects any
                    // further scheduling.
                    vm.faceDetectionTimer = Timer()
                    vm.faceDetectionTimer?.schedule(FaceDetectionTimeoutTask(vm), vm.faceDetectionTimeout)
                }
            }
            is FaceStateUIFlow.FaceCapture -> {
                vm.isSelfieCaptured = true
                if(vm.isFirstStatement){
                    // Only the first statement's capture becomes the reference image, and a null
                    // URI stores an empty string.
                    vm.refImageUri = uiFlowState.fullImageUri ?: ""
                }
                uiFlowState.fullImageUri?.let { vm.addImage(it) }
                Dispatchers.Default.let {
                    withContext(it) {
                        vm.makeLivenessAPICall(uiFlowState.fullImageUri ?: "")
                        vm.makeFaceMatchAPICall(uiFlowState.fullImageUri ?: "")
                    }
                }
            }
            FaceStateUIFlow.CameraClosed -> {

            }
        }
    }
}
