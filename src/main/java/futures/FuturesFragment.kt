package futures

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.setup.AnalyticsPublisher
import feature.future.FutureMainEntry
import org.koin.android.ext.android.inject
import ralrevik.application.ui.compose.MainNavFragment

/** The futures tab: hosts the futures app and serves as its main-nav. */
class FuturesFragment : MainNavFragment() {
    private val config: AnalyticsPublisher by inject()

    override fun createContentView(inflater: LayoutInflater): ComposeView {
        val deeplink = arguments?.getString("deeplink") ?: ""
        return ComposeView(requireContext()).apply {
            setContent {
                FutureMainEntry(navState.value, this@FuturesFragment, config, deeplinkData = deeplink)
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deeplink: String?) = FuturesFragment().apply { arguments = bundleOf("deeplink" to deeplink) }
    }
}
