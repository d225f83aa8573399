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
        // FutureMainContainer navigates to the link as a route of the futures graph: the part after
        // the futures link (".../futures/transaction" opens "transaction"); the bare link, none.
        val deeplink = arguments?.getString("deeplink").orEmpty().substringAfter("/futures", "").trim('/')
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
