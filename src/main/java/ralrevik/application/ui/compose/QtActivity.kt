package ralrevik.application.ui.compose

import android.content.Intent
import app.account.viewmodel.ComposeSingletons
import app.account.viewmodel.PriceViewModel
import androidx.activity.compose.setContent
import app.setup.AnalyticsPublisher
import androidx.core.view.WindowCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui2.OrderSide
import ui2.OrderType
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity

/**
 * Host activity for the [PriceViewModel]-driven quote screen.
 *
 * Started through [QtActivity.Launcher]. If the coin code or the quote
 * currency extra is blank, the activity finishes.
 */
class QtActivity : BaseComposeActivity() {

    private val analytics by inject<AnalyticsPublisher>()
    private val viewModel: PriceViewModel by viewModel()

    /**
     * side and type stay null when the extra is missing. Unlike coinCode and quoteCurrency, they
     * are not checked before use.
     */
    private val side by lazy {
        intent.getStringExtra("side")
    }

    private val type by lazy {
        intent.getStringExtra("type")
    }

    /**
     * orEmpty() turns a missing extra into "", so the isBlank() check in setupContent treats
     * "absent" and "blank" alike.
     */
    private val quoteCurrency by lazy {
        intent.getStringExtra("quoteCurrency").orEmpty()
    }

    private val coinCode by lazy {
        intent.getStringExtra("coinCode").orEmpty()
    }

    /**
     * Defaults to false when absent. Launcher also always writes false.
     */
    private val isLimitEnabled by lazy {
        intent.getBooleanExtra("isLimitEnabled", false)
    }

    override fun setupContent() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Blank extras close the screen, but finish() only schedules that, so refresh() and
        // setContent below still run.
        if (coinCode.isBlank() || quoteCurrency.isBlank()) {
            finish()
        }
        viewModel.updateConfig()

        setContent(content = ComposeSingletons.themeContent)
    }

    /**
     * Launch helper. Builds the intent with the `side`, `type`,
     * `coinCode` and `quoteCurrency` extras; limit orders are
     * always disabled (`isLimitEnabled` is `false`).
     *
     * The intent extras carry the raw `value` of [side] and [type].
     */
    companion object Launcher {
        fun launch(
            context: QTChartScreenActivity,
            coinCode: String,
            quoteCurrency: String,
            side: OrderSide,
            type: OrderType.Market
        ) {
            context.startActivity(
                Intent(context, QtActivity::class.java).apply {
                    // These keys must match the lazy readers above, or the values read back as
                    // null or empty.
                    putExtra("side", side.value)
                    putExtra("type", type.value)
                    putExtra("coinCode", coinCode)
                    putExtra("quoteCurrency", quoteCurrency)
                    putExtra("isLimitEnabled", false)
                }
            )
        }
    }
}
