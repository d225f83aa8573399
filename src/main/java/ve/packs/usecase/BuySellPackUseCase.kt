/*
 * Loads a crypto pack's fees, details and wallet balance for either a buy or a sell flow,
 * publishes them through one state flow, and recomputes each coin's quantity and amount from
 * current prices. init must run first: it records the buy or sell mode, fills state, builds the
 * matching fee calculators and then asks the listener to update prices. refreshBreakdown then
 * reads the summary total, the coin list and coinPrices. When buying it splits the amount by each
 * coin's composition; when selling it scales each coin's original quantity by the share of the
 * pack being sold.
 */
package ve.packs.usecase

import app.coin.repository.CoinRepository
import app.core.ResultOutcome
import app.core.orZeroDouble
import crypto.pack.CryptoPackRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.Logger3
import app.crypto.model.BuySellPackInfoData
import app.crypto.model.FeeTdsData
import app.jalterel.QtTrendingData
import feature.kyc.UserRepo
import wallet.repo.WalletRepository

class BuySellPackUseCase(
    private val repo: CryptoPackRepository,
    private val walletRepo: WalletRepository,
    private val userRepo: UserRepo,
    private val coinRepo: CoinRepository,
    private val logger: Logger3,
) {
    /**
     * Single holder of screen data; init and refreshBreakdown both change it only through update,
     * so fields they do not touch are kept.
     */
    val state = MutableStateFlow(Previews())

    /**
     * Set only after a fully successful init; while null, the buy branch of refreshBreakdown
     * changes nothing.
     */
    internal var allocation: BuyPackFeeCalculator? = null
    /**
     * Set alongside allocation; while null, the sell branch of refreshBreakdown changes nothing.
     */
    internal var valuation: SellPackFeeCalculator? = null

    var listener: CoinPriceHandler? = null

    /**
     * Keyed by coin code; buy rates are read when buying and sell rates when selling, and a code
     * with no entry is priced at 0.
     */
    var coinPrices = emptyMap<String, QtTrendingData>()

    /**
     * Copied from the isBuy flag of the latest init call and used to pick the refreshBreakdown
     * branch.
     */
    internal var useSpotPrice: Boolean = false

    private suspend fun getMappedData(fees: List<FeeTdsData>, packInfo: BuySellPackInfoData, amount: Double, isBuy: Boolean): Previews {
        val packName = packInfo.packName
        val maxAmount = packInfo.maxAmount
        // For a buy the available amount is the wallet balance passed in; for a sell it is the
        // pack's maxAmount.
        val finalAmount = if (isBuy) amount else maxAmount
        val quoteCurrency = packInfo.quoteCurrency
        val minAmount = packInfo.minAmount

        val coin = coinRepo.getCoinData(quoteCurrency)
        val iconUrl = coin?.normalIcon.orEmpty()

        val basicInfo = Previews.BasicInfo(
            packName = packName,
            quoteCurrency = quoteCurrency,
            minAmount = minAmount,
            maxAmount = maxAmount,
            availableAmount = finalAmount,
            iconUrl = iconUrl
        )

        // Each coin takes its display decimals from the coin data, or 2 if none is found; on a
        // sell, composition, quantity and amount start at 0 until refreshBreakdown fills them.
        val coins = packInfo.coins.map { item ->
            val icon = coinRepo.getCoinData(item.coinCode)
            if (isBuy) {
                item.copy(displayDecimal = icon?.displayDecimalPlaces ?: 2)
            } else {
                item.copy(
                    composition = 0.0,
                    quantity = 0.0,
                    amount = 0.0,
                    displayDecimal = icon?.displayDecimalPlaces ?: 2
                )
            }
        }

        return Previews(
            coins = coins,
            fees = fees,
            basicInfo = basicInfo,
        )
    }

    private suspend fun getWalletBalance(isBuy: Boolean): ResultOutcome<String, Double?> {
        val isAccepted = userRepo.hasAcceptedFeature()
        // The wallet is queried only for a buy with the feature accepted; otherwise a balance of
        // 0.0 is reported as success.
        if (!isAccepted || !isBuy) {
            return ResultOutcome.SuccessOutcome(0.0)
        }
        return when (val result = walletRepo.hasTransactionPin()) {
            is ResultOutcome.SuccessOutcome -> {
                ResultOutcome.SuccessOutcome(result.data!!.balance)
            }
            is ResultOutcome.ErrorOutcome -> {
                // An error whose errorData is false becomes a success with a null balance, which
                // init records as isBalanceUnavailable rather than failing.
                if (result.errorData == false) {
                    ResultOutcome.SuccessOutcome(null)
                } else {
                    ResultOutcome.ErrorOutcome(message = result.message)
                }
            }
        }
    }

    suspend fun init(packId: Long, isBuy: Boolean) {
        useSpotPrice = isBuy
        state.update { it.copy(isLoading = true, errorMessage = null) }
        try {
            // Fetch data
            val statsDeferred = repo.fetchPackStats(packId, isBuy)
            val packInfoDeferred = repo.fetchPackDetail(packId, isBuy)
            val walletDeferred = getWalletBalance(isBuy)

            // The message is taken from the stats error first, then from the pack detail error; a
            // failure of the wallet alone gets the generic text.
            if (statsDeferred is ResultOutcome.ErrorOutcome || packInfoDeferred is ResultOutcome.ErrorOutcome || walletDeferred is ResultOutcome.ErrorOutcome) {
                val msg = when {
                    statsDeferred is ResultOutcome.ErrorOutcome -> statsDeferred.message
                    packInfoDeferred is ResultOutcome.ErrorOutcome -> packInfoDeferred.message
                    else -> "Something went wrong"
                }
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = msg
                    )
                }
            }
            // State is filled only when all three calls succeed; a null balance is passed on as
            // 0.0.
            if (statsDeferred is ResultOutcome.SuccessOutcome && packInfoDeferred is ResultOutcome.SuccessOutcome && walletDeferred is ResultOutcome.SuccessOutcome) {
                val fees = statsDeferred.data
                val packInfo = packInfoDeferred.data

                val mappedData = getMappedData(fees!!, packInfo!!, walletDeferred.data.orZeroDouble(), isBuy)

                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        coins = mappedData.coins,
                        fees = mappedData.fees,
                        basicInfo = mappedData.basicInfo,
                        isBalanceUnavailable = walletDeferred.data == null
                    )
                }

                allocation = BuyPackFeeCalculator(mappedData.fees)
                // For a sell, availableAmount equals maxAmount, so the sell calculator is built
                // with the whole pack amount.
                valuation = SellPackFeeCalculator(mappedData.fees, mappedData.basicInfo?.availableAmount.orZeroDouble())
                // Both calculators are assigned before the listener is asked to update prices.
                listener?.updatePrice()
            }

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an error message.
            throw e
        } catch (e: Exception) {
            val tag = logger.tag
            // The error is logged only if the configured minimum level admits Error.
            if (logger.config.minLevel <= LogLevel.Error) {
                logger.log(LogLevel.Error, tag, "Error", e)
            }
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = "Something went wrong"
                )
            }
        }
    }

    fun refreshBreakdown() {
        if (useSpotPrice) {
            val amount = state.value.summary.total
            val composition = state.value.coins
            val prices = coinPrices.map { it.key to it.value.buyRate }.toMap()

            // Split the net amount across the coins by their share of the pack
            val map = allocation?.let { calculator ->
                val coinPercentage = composition.map { it.coinCode to it.composition }
                // The fee calculator turns the total into a net amount, which is split by
                // composition percent and divided by the buy rate: a net of 1000 with 25% and a
                // price of 50 gives an amount of 250 and a quantity of 5.
                val netAmount = calculator.calculateQuantity(amount)
                coinPercentage.associate { (coinCode, percentage) ->
                    val price = prices[coinCode].orZeroDouble()
                    val gross = percentage!! * netAmount / 100
                    coinCode to QuantityAmount(gross / price, gross)
                }
            }

            if (map != null) {
                state.update { current ->
                    current.copy(
                        coins = composition.map { item ->
                            val coinAmount = map[item.coinCode]?.amount.orZeroDouble()
                            item.copy(
                                quantity = map[item.coinCode]?.quantity.orZeroDouble(),
                                amount = coinAmount
                            )
                        }
                    )
                }
            }
        } else {
            val totalAmount = state.value.summary.total
            val composition = state.value.coins
            val prices = coinPrices.map { it.key to it.value.sellRate }.toMap()

            val breakdown = composition.map { it.coinCode to it.originalQuantity }
            // Share of the pack being sold, applied to every coin's quantity
            val map = valuation?.let { calculator ->
                val percentage = totalAmount / calculator.packAmount * 100
                breakdown.associate { (coinCode, quantity) ->
                    val coinQuantity = quantity!! * percentage / 100
                    val coinAmount = prices[coinCode].orZeroDouble() * coinQuantity
                    coinCode to SellPackCoinCalculationResult(percentage, coinQuantity, coinAmount)
                }
            }

            if (map != null) {
                state.update { current ->
                    current.copy(
                        coins = composition.map { item ->
                            val coinAmount = map[item.coinCode]?.price.orZeroDouble()
                            val coinQuantity = map[item.coinCode]?.quantity.orZeroDouble()
                            // Composition is overwritten with the sold percentage, which is the
                            // same value for every coin.
                            item.copy(
                                composition = map[item.coinCode]?.percentage.orZeroDouble(),
                                quantity = coinQuantity,
                                amount = coinAmount
                            )
                        }
                    )
                }
            }
        }
    }
}
