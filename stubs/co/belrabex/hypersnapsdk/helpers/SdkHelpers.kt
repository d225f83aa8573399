// Stand-in for the HyperSnap SDK's helper callbacks (SDK core not served).
package co.belrabex.hypersnapsdk.helpers

import co.belrabex.hypersnapsdk.objects.HVError

class FaceRetryHelper {
    interface FaceRetryListener {
        fun onResult(isSuccess: Boolean, errorType: String?, errorDetails: String?, hvError: HVError?)
    }
}

class HVLottieHelper {
    interface Listener {
        fun onEnd()
    }
}
