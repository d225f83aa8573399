// Stand-in for screens of the HyperKyc SDK (SDK core not served). The SDK flow ends at once in
// this build (see HyperKyc), so these screens never show; the handlers the app-wide dispatchers
// call (under the names they call) do nothing.
package co.belrabex.hyperkyc.ui.nfc

import android.view.View
import androidx.fragment.app.Fragment

class NFCReaderFragment : Fragment() {
    companion object {
        @JvmStatic fun onButtonClick(fragment: NFCReaderFragment, view: View) {}
        @JvmStatic fun L0(fragment: NFCReaderFragment, view: View) {}
        @JvmStatic fun X0(fragment: NFCReaderFragment, view: View) {}
        @JvmStatic fun E0(fragment: NFCReaderFragment, enabled: Boolean?) {}
    }
}

class NFCReaderInstructionFragment : Fragment() {
    companion object {
        @JvmStatic fun L0(fragment: NFCReaderInstructionFragment, view: View) {}
        @JvmStatic fun E0(fragment: NFCReaderInstructionFragment, view: View) {}
    }
}
