package futures

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.setup.AnalyticsPublisher
import cyravio.DefaultCyraVioViewModel
import feature.future.FutureMainEntry
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ralrevik.application.ui.compose.MainNavFragment

/** The futures tab: hosts the futures app and serves as its main-nav. */
class FuturesFragment : MainNavFragment() {
    private val config: AnalyticsPublisher by inject()
    // The user config (its currency) the packs host loads too, from the same activity-wide view model.
    private val viewModel by viewModel<DefaultCyraVioViewModel>(ownerProducer = { requireActivity() })

    override fun createContentView(inflater: LayoutInflater): ComposeView {
        viewModel.updateConfig()
        // FutureMainContainer navigates to the link as a route of the futures graph: the part after
        // the futures link (".../futures/transaction" opens "transaction"); the bare link, none.
        val deeplink = arguments?.getString("deeplink").orEmpty().substringAfter("/futures", "").trim('/')
        return ComposeView(requireContext()).apply {
            setContent {
                val userConfig by viewModel.configState.collectAsState()
                FutureMainEntry(navState.value, this@FuturesFragment, config, userConfig, deeplinkData = deeplink)
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deeplink: String?) = FuturesFragment().apply { arguments = bundleOf("deeplink" to deeplink) }
    }
}
