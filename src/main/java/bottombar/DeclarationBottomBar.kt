package bottombar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import declaration.DeclarationSubmitClick
import ralrevik.application.R

/** The declaration's submit button; with auto-KYC the tap opens sheetState instead of submitting. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeclarationBottomBar(
    isAutoKyc: Boolean,
    sheetState: SheetState,
    onSubmit: () -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val onClick = remember(sheetState, onSubmit, scope, isAutoKyc) { DeclarationSubmitClick(sheetState, onSubmit, scope, isAutoKyc) }
    PrimaryButton(
        stringResource(R.string.submit),
        onClick,
        modifier.fillMaxWidth().padding(16.dp),
        enabled = isEnabled,
        fillWidth = true,
    )
}
