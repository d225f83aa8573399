// Stand-in for the HyperSnap SDK (SDK core not served). The SDK flow ends at once in this build
// (see co.belrabex.hyperkyc.HyperKyc), so these screens never show; the handlers the app-wide
// dispatchers call (under the names they call) do nothing.
package co.belrabex.hypersnapsdk.components.camera

import android.content.Context
import android.widget.FrameLayout

class HVFacePreview(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic fun e(preview: HVFacePreview) {}
    }
}
