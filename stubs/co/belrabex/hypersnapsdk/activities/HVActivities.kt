// Stand-in for the HyperSnap SDK (SDK core not served). The SDK flow ends at once in this build
// (see co.belrabex.hyperkyc.HyperKyc), so these screens never show; the handlers the app-wide
// dispatchers call (under the names they call) do nothing.
package co.belrabex.hypersnapsdk.activities

import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import co.belrabex.hypersnapsdk.objects.HVError
import java.io.File
import org.json.JSONObject

class HVDocsActivity : AppCompatActivity() {
    companion object {
        @JvmStatic fun i2(activity: HVDocsActivity, view: View) {}
        @JvmStatic fun b2(activity: HVDocsActivity, message: String) {}
    }
}

class HVQRScannerActivityInternal : AppCompatActivity() {
    companion object {
        @JvmStatic fun Y1(activity: HVQRScannerActivityInternal, view: View) {}
        @JvmStatic fun V1(activity: HVQRScannerActivityInternal, error: HVError?, response: JSONObject?) {}
    }
}

class HVDocReviewActivity : AppCompatActivity() {
    companion object {
        @JvmStatic fun h2(activity: HVDocReviewActivity, text: Spanned) {}
        @JvmStatic fun f2(activity: HVDocReviewActivity, items: List<*>) {}
        @JvmStatic fun Z1(activity: HVDocReviewActivity, file: File) {}
    }
}

class HVRetakeActivity : AppCompatActivity() {
    companion object {
        @JvmStatic fun a2(activity: HVRetakeActivity, items: List<*>) {}
    }
}
