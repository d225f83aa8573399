package app.trade.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.SheetTitle

/** Title line of the TP/SL sheet. */
@Composable
fun AddTpslTitle(modifier: Modifier = Modifier) {
    SheetTitle(stringResource(R.string.label_add_tp_sl), modifier.padding(16.dp))
}
