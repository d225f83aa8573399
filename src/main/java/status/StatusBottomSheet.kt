package status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.banner.SecondaryButton
import app.banner.ZBottomSheetNoBar
import app.theme2.StyleLocal
import ralrevik.application.R

/** A submitted step: continue the KYC, see the details, or go back (also on swipe). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatusBottomSheet(
    sheetState: SheetState,
    onContinue: () -> Unit,
    onDetail: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZBottomSheetNoBar(sheetState = sheetState, modifier = modifier, onDismiss = onBack) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.success), color = StyleLocal.current.colors.text.primary, style = StyleLocal.current.typography.body, textAlign = TextAlign.Center)
            PrimaryButton(stringResource(R.string.complete_kyc), onContinue, fillWidth = true)
            SecondaryButton(stringResource(R.string.kyc_verification), onDetail, fillWidth = true)
        }
    }
}
