/*
 * Renders the screens for a crypto pack purchase: an error screen, a looping loading animation,
 * and a success screen that lists other packs and offers follow-up actions. ErrorState and
 * CryptoPackList both start with the same showPackAmount header and differ only in its isBuy flag.
 * CryptoPackList shows a scrolling card row only when packs are supplied, and ends with
 * ActionButtons, which picks a stacked or side-by-side layout from the available width. All
 * navigation and purchase actions are passed in as callbacks, so the composables themselves hold
 * no state beyond the loading animation.
 */
package app.cyravio.buy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.banner.TabSize as ButtonSize
import app.banner.MessageType
import app.banner.PrimaryButton
import app.banner.SecondaryButton
import app.banner.VerticalSpacer
import app.banner.showAlert
import app.synenia.CryptoPackUiData
import app.common.micro.renderInvestorCard
import ui2.formatNumberDefaults
import app.theme2.StyleLocal
import app.ui.util.bold
import app.ui.util.medium
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale

/**
 * Lays out the pack header, an error alert carrying the caller's message, and a single back
 * button, with 20dp between each.
 */
@Composable
fun ErrorState(
    amount: Double,
    packName: String,
    errorMessage: String,
    currency:String,
    navigateToCyraVio: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {

        // Passing isBuy as false here is the only header difference from the success screen, which
        // passes true.
        showPackAmount(
            isBuy = false,
            packName = packName,
            amount = amount.formatNumberDefaults(0, 3),
            currency = currency,
        )

        showAlert(
            title = stringResource(R.string.crypto_error),
            message = errorMessage,
            type = MessageType.Error
        )
        // The back button is always enabled, so leaving the error screen never depends on other
        // state.
        PrimaryButton(
            text = stringResource(R.string.back),
            onClick = navigateToCyraVio,
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Big,
            enabled = true
        )
    }
}

@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    // The composition loads from a raw resource and stays null until it is ready; IterateForever
    // keeps the progress looping for as long as this composable stays on screen.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.crypto_loading))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(58)

        // Reading progress inside a lambda defers the state read to drawing, so each animation
        // frame does not recompose the whole Column.
        LottieAnimation(
            composition = composition,
            progress = { progress }
        )

        VerticalSpacer(40)
        Text(
            text = stringResource(R.string.crypto_loading_text),
            color = StyleLocal.current.colors.neutral.dark3,
            textAlign = TextAlign.Center,
            style = StyleLocal.current.typography.l.medium()
        )
        VerticalSpacer(26)
    }
}

/**
 * Shows the bought pack's header, an optional row of pack cards, and the action buttons; tapping a
 * card hands that whole pack to onPackDetail.
 */
@Composable
fun CryptoPackList(
    packName: String,
    amount: Double,
    currency:String,
    cryptoPackList: List<CryptoPackUiData>,
    onPackDetail: (CryptoPackUiData) -> Unit,
    navigateToMyCyraVio: () -> Unit,
    onBuyMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Horizontal padding is applied per child rather than here, so the LazyRow below can scroll
    // edge to edge while its first and last cards still line up with the header.
    Column(modifier = modifier.navigationBarsPadding().padding(vertical = 16.dp).fillMaxWidth()) {

        showPackAmount(
            isBuy = true,
            packName = packName,
            amount = amount.formatNumberDefaults(0, 3),
            currency = currency,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

         // With an empty list, the heading, its spacers and the row are all skipped, and the 36dp
         // spacer and buttons follow the header directly.
         if (cryptoPackList.isNotEmpty()) {
             VerticalSpacer(32)

             Text(
                text = stringResource(R.string.trending_investor_funds),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = StyleLocal.current.colors.neutral.dark3,
                style = StyleLocal.current.typography.title.bold()
            )
             VerticalSpacer(12)

            // The 16dp contentPadding insets only the first and last cards; cards still scroll
            // under the screen edges.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each card's size comes from the row's viewport, so on a 400dp-wide row a card is
                // 200dp wide and about two cards show at once.
                items(cryptoPackList) { pack ->
                    renderInvestorCard(
                        packName = pack.name,
                        amount = pack.minimumAmount,
                        investors = pack.noOfInvestors,
                        total = pack.percentage,
                        currency = currency,
                        onClick = { onPackDetail(pack) },
                        // Each card takes half of the list's width
                        modifier = Modifier.fillParentMaxWidth(0.5f)
                    )
                }
            }
        }

        VerticalSpacer(36)
        ActionButtons(
            navigateToMyCyraVio = navigateToMyCyraVio,
            onBuyMore = onBuyMore,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * Shows the same two actions in every layout; only their arrangement and width depend on the space
 * available.
 */
@Composable
fun ActionButtons(
    navigateToMyCyraVio: () -> Unit,
    onBuyMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // maxWidth is the width offered to this box after the caller's modifier, so a 360dp constraint
    // gives the stacked Column and a 600dp one gives the Row.
    BoxWithConstraints(modifier = modifier) {
        // Narrow widths stack the buttons, wider ones put them side by side
        if (maxWidth < 420.dp) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Locale.ROOT makes the uppercasing the same on every device locale, so letters
                // such as a lowercase i are not mapped by locale-specific rules.
                PrimaryButton(
                    text = stringResource(R.string.my_crypto_packs).uppercase(Locale.ROOT),
                    onClick = navigateToMyCyraVio,
                    size = ButtonSize.Big,
                    enabled = true
                )
                SecondaryButton(
                    text = stringResource(R.string.buy_more).uppercase(Locale.ROOT),
                    onClick = onBuyMore,
                    size = ButtonSize.Big,
                    enabled = true
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Both buttons take weight 1f, so they split the width equally after the 8dp gap;
                // at 500dp each button is 246dp wide.
                PrimaryButton(
                    text = stringResource(R.string.my_crypto_packs).uppercase(Locale.ROOT),
                    onClick = navigateToMyCyraVio,
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Big,
                    enabled = true
                )
                SecondaryButton(
                    text = stringResource(R.string.buy_more).uppercase(Locale.ROOT),
                    onClick = onBuyMore,
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Big,
                    enabled = true
                )
            }
        }
    }
}
