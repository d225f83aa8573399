/*
 * Packs the referral screen's texts, images, steps and link into an object whose invoke takes
 * PaddingValues and renders ReferralContent with it. The terms click opens referralLink through
 * ActivityInitializer, and the FAQs click is passed through unchanged.
 */
package app.referral.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ui2.ActivityInitializer
import kotlin.Pair
import kotlin.Unit

internal class ReferralContentLambda(
    private val referralInfoTitle: String,
    private val referralInfoDescription: String,
    private val referralInfoImage: String,
    private val carousel: List<String>,
    private val learningTitle: String,
    private val learningSteps: List<Pair<String, String>>,
    private val context: Context,
    private val referralLink: String,
    private val onFaqsClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues
    ) {
        // Keying remember on context and referralLink keeps the same lambda across recompositions,
        // so ReferralContent gets a stable onTncClick. A change in either key builds a new lambda.
        val onTncClick = remember(context, referralLink) {
            { ActivityInitializer.openUrl(context, referralLink) }
        }

        // The size is fixed here to fill the available space, and invoke takes no modifier, so
        // callers cannot change it.
        ReferralContent(
            referralInfoTitle = referralInfoTitle,
            referralInfoDescription = referralInfoDescription,
            referralInfoImage = referralInfoImage,
            carousel = carousel,
            learningTitle = learningTitle,
            learningSteps = learningSteps,
            onTncClick = onTncClick,
            onFAQsClick = onFaqsClick,
            contentPadding = innerPadding,
            modifier = Modifier.fillMaxSize()
        )
    }
}
