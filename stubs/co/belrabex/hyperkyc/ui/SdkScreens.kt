// Stand-in for screens of the HyperKyc SDK (SDK core not served). The SDK flow ends at once in
// this build (see HyperKyc), so these screens never show; the handlers the app-wide dispatchers
// call (under the names they call) do nothing.
package co.belrabex.hyperkyc.ui

import android.view.View
import androidx.fragment.app.Fragment
import co.belrabex.hyperkyc.databinding.HkFragmentCountryPickerBinding
import co.belrabex.hyperkyc.databinding.HkFragmentWebviewBinding

class CountryPickerFragment : Fragment() {
    companion object {
        @JvmStatic fun onSearchClick(binding: HkFragmentCountryPickerBinding, fragment: CountryPickerFragment, view: View) {}
        @JvmStatic fun onCloseClick(binding: HkFragmentCountryPickerBinding, fragment: CountryPickerFragment, view: View) {}
        @JvmStatic fun bindCountries(binding: HkFragmentCountryPickerBinding, fragment: CountryPickerFragment, view: View) {}
    }
}

class WebViewFragment : Fragment() {
    companion object {
        @JvmStatic fun bindWebView(fragment: WebViewFragment, binding: HkFragmentWebviewBinding, view: View) {}
        @JvmStatic fun X0(fragment: WebViewFragment, view: View) {}
    }
}

class VideoStatementFragment : Fragment() {
    companion object {
        @JvmStatic fun L0(fragment: VideoStatementFragment, view: View) {}
        @JvmStatic fun E0(fragment: VideoStatementFragment, granted: Boolean?) {}
    }
}

class VideoStatementV2Fragment : Fragment() {
    companion object {
        @JvmStatic fun onButtonClick(fragment: VideoStatementV2Fragment, view: View) {}
        @JvmStatic fun X0(fragment: VideoStatementV2Fragment, permissions: Map<String, Boolean>) {}
        @JvmStatic fun E0(fragment: VideoStatementV2Fragment) {}
    }
}

class VideoStatementInstructionFragment : Fragment() {
    companion object {
        @JvmStatic fun L0(fragment: VideoStatementInstructionFragment, view: View) {}
    }
}

class SessionReviewFragment : Fragment() {
    companion object {
        @JvmStatic fun L0(fragment: SessionReviewFragment, view: View) {}
        @JvmStatic fun E0(fragment: SessionReviewFragment, view: View) {}
    }
}

class SessionConsentFragment : Fragment() {
    companion object {
        @JvmStatic fun L0(fragment: SessionConsentFragment, view: View) {}
        @JvmStatic fun P0(fragment: SessionConsentFragment, view: View) {}
    }
}
