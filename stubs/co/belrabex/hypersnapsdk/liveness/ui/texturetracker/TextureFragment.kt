// Stand-in for the HyperSnap SDK (SDK core not served). The SDK flow ends at once in this build
// (see co.belrabex.hyperkyc.HyperKyc), so these screens never show; the handlers the app-wide
// dispatchers call (under the names they call) do nothing.
package co.belrabex.hypersnapsdk.liveness.ui.texturetracker

import android.text.Spanned
import android.view.View
import androidx.fragment.app.Fragment
import co.belrabex.hypersnapsdk.helpers.face.FaceConstants
import co.belrabex.hypersnapsdk.model.LivenessResponse
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import co.belrabex.hypersnapsdk.service.sensorbiometrics.SensorData

class TextureFragment : Fragment() {
    companion object {
        @JvmStatic fun E0(fragment: TextureFragment, view: View) {}
        @JvmStatic fun t1(fragment: TextureFragment, data: SensorData?) {}
        @JvmStatic fun a1(fragment: TextureFragment, flag: Boolean, text: Spanned?) {}
    }
}

class TexturePresenter {
    companion object {
        @JvmStatic fun e(presenter: TexturePresenter, state: FaceConstants.FaceDetectionState) {}
        @JvmStatic fun f(presenter: TexturePresenter, response: LivenessResponse?, error: HVError?) {}
        @JvmStatic fun j(presenter: TexturePresenter, response: LivenessResponse?, error: HVError?, message: String?, errorType: String?, errorDetails: String?, isSuccess: Boolean) {}
        @JvmStatic fun c(presenter: TexturePresenter, error: HVError?, response: HVResponse?) {}
    }
}
