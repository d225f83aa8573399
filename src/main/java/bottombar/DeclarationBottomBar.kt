package bottombar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import ralrevik.application.R

/**
 * The declaration's submit button: the tap calls onSubmit, for the automatic KYC as for the manual one (the caller's
 * onSubmit shows the no-internet sheet when offline). The first commit's DeclarationSubmitClick is that click compiled:
 * its flag is the screen's offline state and its sheet the no-internet one, not the automatic KYC and the PEP sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeclarationBottomBar(
    isAutoKyc: Boolean,
    sheetState: SheetState,
    onSubmit: () -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        stringResource(R.string.submit),
        onSubmit,
        modifier.fillMaxWidth().padding(16.dp),
        enabled = isEnabled,
        fillWidth = true,
    )
}
