package app.wallet.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.futures.enums.TransferType
import app.ui.amount.PercentageSelector

/**
 * The transfer form: the balance the money leaves with the direction toggle, the amount field
 * (limited to [decimalPlaces]), the percentage chips, then close and transfer. A deposit's balance
 * row leads to adding funds; transfer is enabled only for a valid amount while [bonusEnabled].
 */
@Composable
fun WalletTransferSection(
    currentBalance: String,
    isWithdraw: Boolean,
    amountText: String,
    decimalPlaces: Int,
    selectedCurrency: String,
    mode: TransferType,
    error: String?,
    amountValid: Boolean,
    inputEnabled: Boolean,
    selectedPercentage: Int,
    onPercentageSelected: (Int) -> Unit,
    onFlashSwapClick: () -> Unit,
    onClose: () -> Unit,
    onToggle: () -> Unit,
    onDepositClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    bonusEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            showBalanceRow(
                selectedCurrency, currentBalance, icon = false,
                onBalanceClick = { if (mode == TransferType.DEPOSIT) onDepositClick() },
                arrow = !isWithdraw, modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onToggle) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        }
        val onValueChange = remember(decimalPlaces, onAmountChange) { AmountChangeFilter(decimalPlaces, onAmountChange) }
        OutlinedTextField(
            value = TextFieldValue(amountText, TextRange(amountText.length)),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = inputEnabled,
            label = { Text(stringResource(R.string.enter_amount)) },
            trailingIcon = { Text(selectedCurrency) },
            supportingText = error?.let { { Text(it) } },
            isError = error != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        PercentageSelector.PercentageRow(inputEnabled, selectedPercentage, onPercentageSelected, Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            LabeledIconButton(stringResource(R.string.cancel), onClose, Modifier.weight(1f))
            LabeledButton(
                stringResource(R.string.transfer_fund), onFlashSwapClick, Modifier.weight(1f),
                enabled = amountValid && bonusEnabled,
            )
        }
    }
}
