/*
 * Shows a card over a gradient with a title, a description, an optional formatted amount and
 * optional trailing content, all in one details column pinned to the parent. A Lottie animation is
 * laid over that column. A flag flips 300 ms after first composition. Before that, the loader
 * animation shows only when showProgress is set. After it, the pending or success animation,
 * chosen by isPending, takes its place.
 */
package app.kyc.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.constraintlayout.compose.ConstraintLayout
import app.banner.ZCard
import app.theme2.StyleLocal
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

@Composable
fun TransactionStatusCard(
    isPending: Boolean,
    title: String,
    description: String,
    showProgress: Boolean,
    modifier: Modifier = Modifier,
    trailingContent: (@Composable () -> Unit)? = null,
    amount: Double? = null,
    descriptionMaxLines: Int = 2,
    amountLabel: String? = null,
) {
    // The state is kept across recompositions by remember, and no code sets it back to false, so
    // the change from loader to status animation happens only once.
    var progressFile by remember { mutableStateOf(false) }
    // Set once, 300 ms after the card first enters composition.
    LaunchedEffect(Unit) {
        delay(300)
        progressFile = true
    }
    ZCard(
        modifier = modifier,
    ) {
        // Both compositions are requested whichever overlay is visible. The status spec changes
        // whenever isPending changes.
        val loaderComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.transaction_loader))
        val statusComposition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                if (isPending) { R.raw.transaction_pending } else { R.raw.transaction_success },
            ),
        )
        ConstraintLayout(
            modifier = Modifier
                .background(Brush.linearGradient(StyleLocal.current.gradients.card)),
        ) {
            val (details, progressOverlay, statusOverlay) = createRefs()
            Column(
                modifier = Modifier.constrainAs(details, ParentConstraintBlock),
            ) {
                Text(
                    text = title,
                )
                Text(
                    text = description,
                    maxLines = descriptionMaxLines,
                )
                if (amount != null) {
                    // For example, amount 12.5 with label "Total" gives "Total 12.50", and with no
                    // label just "12.50". The format uses the default locale, so the decimal
                    // separator can differ.
                    Text(
                        text = amountLabel?.let { "$it ${"%.2f".format(amount)}" } ?: "%.2f".format(amount),
                    )
                }
                // The trailing content gets the spacer and divider from ContentWrapper above it.
                trailingContent?.let { ContentWrapper(it)() }
            }
            // This condition and the next one exclude each other on progressFile, so at most one
            // overlay shows. With showProgress false, nothing covers the details during the first
            // 300 ms.
            if (showProgress && !progressFile) {
                LottieAnimation(
                    composition = loaderComposition.value,
                    modifier = Modifier.constrainAs(progressOverlay, AnchorConstraintBlock(details)),
                )
            }
            if (progressFile) {
                LottieAnimation(
                    composition = statusComposition.value,
                    modifier = Modifier.constrainAs(statusOverlay, AnchorConstraintBlockCopy(details)),
                )
            }
        }
    }
}
