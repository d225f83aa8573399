/*
 * Turns a wallet balance response with optional fields into a WalletBalanceData, so that none of
 * its fields stay null.
 */
package trading.mapper

import app.core.orFalse
import app.core.orZeroDouble
import app.core.orZeroLong
import crypto.data.WalletBalanceData
import feature.wallet.response.WalletBalanceResponse

class ModelMapper {

    /**
     * currency falls back to an empty string. Each other field goes through the orZeroDouble,
     * orZeroLong or orFalse helper that matches its type, and the satoshi amounts are kept as
     * doubles.
     */
    fun toModel(src: WalletBalanceResponse): WalletBalanceData {
        return WalletBalanceData(
            balance = src.balance.orZeroDouble(),
            balanceSatoshi = src.balanceSatoshi.orZeroDouble(),
            currency = src.currency ?: "",
            isVirtual = src.isVirtual.orFalse(),
            lastUpdated = src.lastUpdated.orZeroLong(),
            lendingBalance = src.lendingBalance.orZeroDouble(),
            lendingBalanceSatoshi = src.lendingBalanceSatoshi.orZeroDouble(),
            packBalance = src.packBalance.orZeroDouble(),
            packBalanceSatoshi = src.packBalanceSatoshi.orZeroDouble(),
            pendingTradeBalance = src.pendingTradeBalance.orZeroDouble(),
            pendingTradeBalanceSatoshi = src.pendingTradeBalanceSatoshi.orZeroDouble(),
        )
    }
}
