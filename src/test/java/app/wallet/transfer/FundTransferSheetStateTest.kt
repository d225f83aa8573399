package app.wallet.transfer

import account.data.BalanceData
import android.content.Context
import app.futures.enums.TransferType
import feature.future.wallet.WalletUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import ralrevik.application.R

/** The futures wallet's transfer sheet: the amount rules of deposits and withdrawals. */
@RunWith(RobolectricTestRunner::class)
class FundTransferSheetStateTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Each test's Application starts Koin again, as a new process would. */
    @After
    fun stopApp() = stopKoin()

    private fun sheet(fiat: Double, withdrawable: Double): FundTransferSheetState {
        val state = FundTransferSheetState("INR", CoroutineScope(Dispatchers.Unconfined), context)
        state.applyUiState(WalletUiState(fiatBalance = fiat, balance = BalanceData(withdrawable, 0.0, withdrawable)))
        return state
    }

    /** The text of a message before its first argument. */
    private fun lead(id: Int) = context.getString(id).substringBefore('%')

    private fun FundTransferSheetState.enter(text: String): String? {
        onAmountChange(text)
        return error.value
    }

    @Test
    fun depositAmountRules() {
        val state = sheet(fiat = 2_000_000.0, withdrawable = 50.0)
        assertEquals(context.getString(R.string.pleaseEnterAnAmount), state.enter(""))
        assertTrue(state.enter("99")!!.startsWith(lead(R.string.minimum_amount_is)))
        assertFalse(state.amountValid.value)
        // Above the one-million deposit limit but within the balance.
        assertTrue(state.enter("1500000")!!.startsWith(lead(R.string.depositExceededRemaining)))
        assertNull(state.enter("100"))
        assertTrue(state.amountValid.value)
        // Above the balance is reported before the deposit limit.
        assertTrue(state.enter("3000000")!!.startsWith(lead(R.string.balance_exceeded)))
    }

    @Test
    fun withdrawalUsesTheWithdrawableBalance() {
        val state = sheet(fiat = 2_000_000.0, withdrawable = 500.0)
        state.onToggleClick()
        assertEquals(TransferType.WITHDRAW, state.getMode())
        state.applyUiState(WalletUiState(fiatBalance = 2_000_000.0, balance = BalanceData(500.0, 0.0, 500.0)))
        assertTrue(state.enter("600")!!.startsWith(lead(R.string.balance_exceeded)))
        state.onPercentageSelected(50)
        assertEquals("250.00", state.amount.value)
        assertNull(state.error.value)
        assertEquals(-1, state.also { it.onAmountChange("300") }.selectedPercentage.intValue)
    }

    @Test
    fun emptyWithdrawableBalanceSaysSo() {
        val state = sheet(fiat = 0.0, withdrawable = 0.0)
        state.onToggleClick()
        state.applyUiState(WalletUiState(fiatBalance = 0.0, balance = BalanceData(0.0, 0.0, 0.0)))
        assertEquals(context.getString(R.string.your_balance_is_currency, "INR"), state.enter("150"))
    }
}
