/*
 * Shows one portfolio coin in a bottom sheet with its balances, average and last prices, and a row
 * of actions: wallet history, instant trade, exchange, lend, receive and send. onViewCreated reads
 * the coin and user status from the fragment arguments, then fills the labels from the coin item,
 * BalanceManager, CoinManager settings and TradeManager pairs. Each action is either wired to a
 * Navigator screen or hidden, depending on the coin's settings and the trade pairs that exist.
 * Send and receive are then greyed out and made unclickable by the coin settings, the user status
 * and express listing. Values are blurred when the hide-portfolio preference is set.
 */
package app.portfolio.ui

import app.setup.AnalyticsPublisher
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import blur.BlurHelper
import app.ui.common2.clicks
import app.ui.callbacks.CallbackDispatcher
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DetailBinding
import java.math.BigDecimal
import app.util.formatDecimal
import numbers.scaleTo
import org.koin.android.ext.android.get
import app.prefs.PreferenceStore
import kyc.ui.ExpandOnShowListener
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.utils.formatBigDecimal
import app.di.factories.CaseLambda1

class CoinDetailSheet : BottomSheetDialogFragment() {
    // Resolved through Koin on first access.
    val serviceLazy: Lazy<AnalyticsPublisher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsPublisher>()
    }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so onViewCreated depends on onCreateView having run
     * first.
     */
    lateinit var binding: DetailBinding

    companion object {
        /**
         * simpleName is nullable in Kotlin reflection, hence the String? type even though this
         * named class always has a name.
         */
        val TAG: String? = CoinDetailSheet::class.simpleName
    }

    /**
     * onCreateDialog reads this style back through the theme property, so the dialog and the
     * fragment share the same bottom-sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment is ever attached as a plain view instead of being shown as
        // a dialog; the style sets the dialog window's enter and exit animations.
        dialog!!.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered here, before the dialog is shown, so it is in place when the
        // show event fires.
        dialog!!.setOnShowListener(ExpandOnShowListener(2))
        // attachToParent is false because the dialog fragment attaches the returned root itself;
        // the null bindingComponent selects the default component.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.detail,
            container,
            false,
            null
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cur = CoinManager.getInstance().getFiatCurrencySymbol()
        // getInt returns 0 when the key is absent, so a missing status compares as 0 against the
        // KycState values below; with no arguments Bundle at all the value is null and matches
        // none of them.
        val userStatusType = arguments?.getInt("userStatusType")
        // When the coin is missing, this whole block is skipped and the labels keep their layout
        // defaults, but the blur and the bank message text further down still run.
        val coin = arguments?.getParcelable<PortfolioCoinItem>("coin")
        if (coin != null) {
            // waitForLayout makes Glide take the target size from the view after layout instead of
            // the first measured size.
            Glide.with(requireContext()).load(coin.coinImageUrl).placeholder(
                R.drawable.ic_placeholder
            ).fitCenter()
                .into(binding.iconRight).waitForLayout()
            binding.labelEleven.text = coin.coinCurrencyName
            binding.labelNine.text = coin.coinCurrencyName
            binding.labelOne.text = coin.coinCurrencyName
            binding.labelSeven.text = coin.coinCurrencyName
            val firebaseData = coin.firebaseData
            val rate = firebaseData?.rate
            // labelTen uses the balance carried on the item and shows it only when it is positive
            // and a non-zero rate exists; otherwise the text is cleared to null, unlike the other
            // balance labels that fall back to "0.0".
            binding.labelTen.text =
                if (coin.coinBalance.compareTo(BigDecimal.ZERO) > 0 &&
                    rate != null &&
                    rate != BigDecimal.ZERO
                ) {
                    formatBigDecimal(coin.coinBalance)
                } else {
                    null
                }
            // labelTwo reads the live balance from BalanceManager rather than the item's
            // coinBalance, so labelTen and labelTwo can show different figures when the two
            // sources disagree.
            val coinBalance = BalanceManager.getInstance()
                .getBalance(coin.coinCurrencyName)
            val coinBalanceValue = coinBalance?.balance ?: BigDecimal.ZERO
            // Example: a balance of 0.5 with a non-zero rate is scaled with scaleTo to
            // totalDecimalPlaces and printed through toPlainString, so no exponent notation
            // appears; a zero balance or a missing rate prints "0.0".
            binding.labelTwo!!.text =
                coinBalanceValue?.let {
                    it.scaleTo(coin.totalDecimalPlaces).let { valueAfterDeduction ->
                        val firebaseData = coin.firebaseData
                        val rate = firebaseData?.rate
                        if (valueAfterDeduction.compareTo(BigDecimal.ZERO) > 0 &&
                            rate != null &&
                            rate != BigDecimal.ZERO
                        ) {
                            valueAfterDeduction.toPlainString()
                        } else {
                            "0.0"
                        }
                    }
                } ?: "0.0"
            // labelEight sums the pending trade, lending and qtLockedBalance amounts. Example: 1.5
            // + 0.25 + 0 gives 1.75, which is scaled and shown if the rate is non-zero; with no
            // balance record the sum starts from zero and the label reads "0.0".
            binding.labelEight!!.text =
                coin.coinCurrencyName.let { coinCurrencyName ->

                    val coinBalance = BalanceManager.getInstance()
                        .getBalance(coinCurrencyName)
                    val sumOfBalance = coinBalance?.let {
                        it.pendingTradeBalance.add(it.lendingBalance)
                            .add(it.qtLockedBalance)
                    } ?: BigDecimal.ZERO
                    sumOfBalance.scaleTo(coin.totalDecimalPlaces)
                        ?.let { valueAfterDeduction1 ->
                            val rate = coin.firebaseData?.rate
                            when {
                                valueAfterDeduction1.compareTo(BigDecimal.ZERO) > 0 &&
                                        rate != null &&
                                        rate != BigDecimal.ZERO -> {
                                    valueAfterDeduction1.toPlainString()
                                }
                                else -> null
                            }
                        }?.toString() ?: "0.0"
                }

            binding.labelThree!!.text = cur
            binding.labelFive!!.text = cur
            // The pair is looked up with this coin as its volume currency; its denomination
            // display decimals set the precision of both prices, falling back to 2 when no pair
            // matches.
            val tp = TradeManager.findTradePairByVolumeCurrency(coin.coinCurrencyName)

            val digit = tp?.denominationCurrencyDisplayDecimalPlaces ?: 2
            // Both prices pass through toPlainString first, so formatDecimal never receives
            // scientific notation.
            val avgPrice = formatDecimal(coin.averagePrice.toPlainString(), digit, true)
            val ltp = formatDecimal(coin.ltp.toPlainString(), digit, true)

            binding.labelFour.text = avgPrice
            binding.labelSix.text = ltp
            binding.detailGroup.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.detailHeader.root.visibility = View.VISIBLE

            // coinSetting is matched by currency code and selectedCoin by currency symbol against
            // coinCurrencyName; either may be null, and each action below checks the one it needs.
            val coinSetting = CoinManager.getInstance().getCoinSettingList()?.find {
                it.currencyCode == coin.coinCurrencyName
            }

            val selectedCoin = CoinManager.getInstance()
                .getCoinList()?.getCoinArrayList()?.find {
                it.getCurrencySymbol() == coin.coinCurrencyName
            }

            // The wallet history option opens the coin's crypto history in the wallet (R8's merged
            // CallbackDispatcher, its last case).
            binding.detailHeader.llWalletHistoryOption.clicks {
                CallbackDispatcher(14, selectedCoin, this)(it)
            }

            when {
                // The instant trade option is kept only when the coin, its setting, the
                // jalteRelEnabled flag and an instant pair named defaultQTPair all exist;
                // otherwise the option and its divider are hidden.
                selectedCoin != null && coinSetting != null && coinSetting.jalteRelEnabled &&
                        TradeManager.getInstance().getInstantTradePairs().any {
                            it.tradePairName == coinSetting.defaultQTPair
                        } -> {
                    binding.detailHeader.llJalterelOption.clicks {
                        val tp = TradeManager.getInstance().getInstantTradePairs().find {
                            it.tradePairName == coinSetting.defaultQTPair
                        }

                        // The click target depends on whether exchange trading is enabled and the
                        // default exchange pair exists: if so the quick buy/sell screen opens,
                        // otherwise the exchange screen. Both receive the instant pair looked up
                        // at click time, with isBuy true.
                        if (coinSetting.exchangeTradingEnabled && TradeManager.getInstance().getTradePairs().any {
                                it.getTradePairName() == coinSetting.defaultExchangePair
                            }) {
                            Navigator.openQuickBuySellScreen(
                                context = requireContext(),
                                tradePair = tp,
                                isBuy = true
                            )
                        } else {
                            Navigator.openExchangeScreen(
                                context = requireContext(),
                                isBuy = true,
                                tradePair = tp
                            )
                        }
                    }
                    // Uses the same condition that hides the exchange option below, so the divider
                    // between instant trade and exchange disappears together with that option.
                    if (!coinSetting.exchangeTradingEnabled || !TradeManager.getInstance().getTradePairs().any {
                            it.getTradePairName() == coinSetting.defaultExchangePair
                        }) {
                        binding.detailHeader.viewJalterelExchangeDivider.visibility = View.GONE
                    }
                }

                else -> {
                    binding.detailHeader.llJalterelOption.visibility = View.GONE
                    binding.detailHeader.viewJalterelDivider.visibility = View.GONE
                }
            }

            when {
                coinSetting != null && coinSetting.exchangeTradingEnabled && TradeManager.getInstance().getTradePairs().any {
                    it.getTradePairName() == coinSetting.defaultExchangePair
                } -> {
                    // first cannot throw here, because the branch condition already found a pair
                    // with this name; the pair is captured once, and the click does not read the
                    // list again.
                    val exchangePair = TradeManager.getInstance().getTradePairs().first {
                        it.getTradePairName() == coinSetting.defaultExchangePair
                    }
                    binding.detailHeader.llExchangeOption.clicks {
                        // The click does nothing when selectedCoin is null, even though the option
                        // stays visible.
                        selectedCoin?.let {
                            Navigator.openExchangeScreen(
                                requireContext(),
                                tradePair = exchangePair,
                                isBuy = true
                            )
                        }
                    }
                    binding.detailHeader.tvExchange.getCompoundDrawablesRelative()[0]?.setTint(
                        resources.getColor(
                            R.color.grey_shork
                        )
                    )
                }

                else -> {
                    binding.detailHeader.llExchangeOption.visibility = View.GONE
                    binding.detailHeader.viewExchangeDivider.visibility = View.GONE
                }
            }

            when {
                // Lending shows only when a setting exists and lendingEnabled is true; a missing
                // setting hides the option and its divider.
                coinSetting?.lendingEnabled == true -> {
                    binding.detailHeader.llLendOption.clicks {
                        Navigator.openLendingScreen(requireContext())
                    }
                }

                else -> {
                    binding.detailHeader.llLendOption.visibility = View.GONE
                    binding.detailHeader.viewLendDivider.visibility = View.GONE
                }
            }

            // Receive always passes ReceiveAddress, so openTransferScreen logs "receive" for this
            // path.
            binding.detailHeader.llReceiveOption.clicks {
                openTransferScreen(selectedCoin, AddressSource.ReceiveAddress.value)
            }
            // Send does not open the transfer screen directly: it stores the selected coin first,
            // then shows SelectTransferTypeSheet with a sendClick callback built from this sheet
            // and the coin.
            binding.detailHeader.llSendOption.clicks {
                CoinManager.getInstance().setSelectedCoin(selectedCoin)
                val bottomSheet = SelectTransferTypeSheet()
                bottomSheet.sendClick = CaseLambda1(18, this@CoinDetailSheet, selectedCoin)
                bottomSheet.showFragment(requireActivity())
            }

            // Send and receive start in the enabled grey tint, and the checks below may switch
            // them to the disabled colour and make them unclickable. No later check re-enables an
            // option, so any disabling condition wins whatever its order.
            binding.detailHeader.tvReceive.setTextColor(resources.getColor(R.color.grey_shork))
            val rImg1 = binding.detailHeader.tvReceive.getCompoundDrawablesRelative()[0]
            rImg1?.let {
                DrawableCompat.setTint(DrawableCompat.wrap(it), resources.getColor(R.color.grey_shork))
            }

            binding.detailHeader.tvSend.setTextColor(resources.getColor(R.color.grey_shork))
            val rImg2 = binding.detailHeader.tvSend.getCompoundDrawablesRelative()[0]
            rImg2?.let {
                DrawableCompat.setTint(DrawableCompat.wrap(it), resources.getColor(R.color.grey_shork))
            }


            // A false receive flag disables receive; a null setting leaves it enabled, because
            // null == false is false. The send flag below works the same way.
            if (coinSetting?.receive == false) {
                binding.detailHeader.tvReceive.setTextColor(resources.getColor(R.color.c_A7ADB4))
                val rImg1 = binding.detailHeader.tvReceive.getCompoundDrawablesRelative()[0]
                rImg1?.let {
                    it.tintDrawable(resources)
                }

                val rImg11 = binding.detailHeader.ivReceive.drawable
                rImg11.tintDrawable(resources)

                binding.detailHeader.llReceiveOption.isClickable = false
            }
            if (coinSetting?.send == false) {
                binding.detailHeader.tvSend.setTextColor(resources.getColor(R.color.c_A7ADB4))
                val rImg2 = binding.detailHeader.tvSend.getCompoundDrawablesRelative()[0]
                rImg2?.let {
                    it.tintDrawable(resources)
                }
                val rImg22 = binding.detailHeader.ivSend.drawable
                rImg22.tintDrawable(resources)
                binding.detailHeader.llSendOption.isClickable = false
            }
            // The bank message is hidden by default and shown only for the statuses checked below.
            binding.detailHeader.llBankMsg.visibility = View.GONE
            // Sending stays disabled while the bank step is not started, rejected or pending.
            val notStartedKycInt = KycState.KycVerifiedBankNotStarted.value
            val isKycRejected = KycState.BankRejected.value
            val isKycinKycVerifiedBankPending = KycState.KycVerifiedBankPending.value
            // Not started and rejected also show the bank message, whose click starts the bank
            // flow; pending only greys out send and shows no message.
            if (userStatusType == notStartedKycInt || userStatusType == isKycRejected) {
                binding.detailHeader.llBankMsg.visibility = View.VISIBLE
                binding.detailHeader.llBankMsg.clicks {
                    openFlowKycPermissionSheet(requireContext())
                }
                binding.detailHeader.tvSend.setTextColor(resources.getColor(R.color.c_A7ADB4))
                val rImg2 = binding.detailHeader.tvSend.getCompoundDrawablesRelative()[0]
                rImg2?.let {
                    it.tintDrawable(resources)
                }
                val rImg22 = binding.detailHeader.ivSend.drawable
                rImg22.tintDrawable(resources)
                binding.detailHeader.llSendOption.isClickable = false
            } else if (userStatusType == isKycinKycVerifiedBankPending) {
                binding.detailHeader.tvSend.setTextColor(resources.getColor(R.color.c_A7ADB4))
                val rImg2 = binding.detailHeader.tvSend.getCompoundDrawablesRelative()[0]
                rImg2?.let {
                    it.tintDrawable(resources)
                }
                val rImg22 = binding.detailHeader.ivSend.drawable
                rImg22.tintDrawable(resources)
                binding.detailHeader.llSendOption.isClickable = false
            }

            when {
                // Express-listed coins get both send and receive disabled regardless of settings
                // and status, plus the express listing message and a more padded icon frame; other
                // coins get the plain background and have the extra icon and the message hidden.
                selectedCoin?.isExpressListing() == true -> {

                    binding.iconView.visibility = View.VISIBLE
                    binding.iconRight.setBackgroundResource(R.drawable.bg_grey_rounded_up_down)
                    resources.getDimension(R.dimen.app_margin_standard)
                        .toInt().let {
                            binding.iconRight.setPadding(it, it, it, it)
                        }
                    binding.detailHeader.tvSend.setTextColor(resources.getColor(R.color.c_A7ADB4))
                    val rImg21 = binding.detailHeader.tvSend.getCompoundDrawablesRelative()[0]
                    rImg21?.let {
                        it.tintDrawable(resources)
                    }
                    val rImg22 = binding.detailHeader.ivSend.drawable
                    rImg22.tintDrawable(resources)
                    binding.detailHeader.llSendOption.isClickable = false

                    binding.detailHeader.tvReceive.setTextColor(resources.getColor(R.color.c_A7ADB4))
                    val rImg121 = binding.detailHeader.tvReceive.getCompoundDrawablesRelative()[0]
                    rImg121?.let {
                        it.tintDrawable(resources)
                    }
                    val rImg122 = binding.detailHeader.ivReceive.drawable
                    rImg122.tintDrawable(resources)
                    binding.detailHeader.llReceiveOption.isClickable = false

                    binding.detailHeader.llExpressListingMsg.visibility = View.VISIBLE

                    binding.detailHeader.btnReadMore.clicks {
                        Navigator.openExpressListingInfo(requireContext())
                    }
                }

                else -> {
                    binding.iconRight.setBackgroundResource(R.drawable.bg_grey_rounded)

                    resources.getDimension(R.dimen.space_extra_ten).toInt().let {
                        binding.iconRight.setPadding(it, it, it, it)
                    }
                    binding.iconView.visibility = View.GONE
                    binding.detailHeader.llExpressListingMsg.visibility = View.GONE
                }
            }


        }
        // The blur runs even when no coin argument was given; it covers the five value labels,
        // while names and currency symbols stay readable.
        if (PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")) {
            val circularRadius = requireContext().resources.getDimension(R.dimen.app_text_mini)
            BlurHelper.applyBlur(context, binding.labelTen, circularRadius, R.color.c_23282B)
            BlurHelper.applyBlur(context, binding.labelTwo, circularRadius, R.color.c_23282B)
            BlurHelper.applyBlur(context, binding.labelEight, circularRadius, R.color.c_23282B)
            BlurHelper.applyBlur(context, binding.labelFour, circularRadius, R.color.c_23282B)
            BlurHelper.applyBlur(context, binding.labelSix, circularRadius, R.color.c_23282B)
        }

        // The first string is wrapped in <b>, so it renders bold in front of the second one.
        binding.detailHeader.tvBankMsg.text = Html.fromHtml(
            ("<b>" + getString(R.string.to_trade_crypto) + "</b> " + getString(
                R.string.sliding_create_wallet_message2
            ))
        )

        binding.iconLeft.clicks {
            // coin may be null here if the argument was missing, and it is passed on as it is.
            Navigator.openLockedBalanceInfo(requireContext(), coin)
        }
    }

    /** Guess (written from its caller, the bank message): opens the bank-details flow. */
    fun openFlowKycPermissionSheet(context: Context) {
        AppNavigator.openBankWebView(context)
    }

    /**
     * Only a mode equal to AddressSource.SendAddress.value is logged as "send", and every other
     * value is logged as "receive". The user name, email and number from PreferenceStore are sent
     * along with the coin's full name.
     */
    fun openTransferScreen(selectedCoin: Coin?, mode: Int) {
        CoinManager.getInstance().setSelectedCoin(selectedCoin)
        val addressType = mode
        if (addressType == AddressSource.SendAddress.value) {
            AnalyticsManager.trackQuickOptionClick(
                PreferenceStore.getString("prefUserName"),
                PreferenceStore.getString("prefEmail"),
                PreferenceStore.getString("prefUserNumber"),
                selectedCoin?.getFullName(), "send"
            )

        } else {
            AnalyticsManager.trackQuickOptionClick(
                PreferenceStore.getString("prefUserName"),
                PreferenceStore.getString("prefEmail"),
                PreferenceStore.getString("prefUserNumber"),
                selectedCoin?.getFullName(), "receive"
            )
        }
        // The currency symbol is read back from CoinManager after the setSelectedCoin call above,
        // so the screen receives the symbol of whatever coin is stored there.
        WalletActivity.Navigator.openSendReceive(
            requireContext(),
            addressType,
            CoinManager.getInstance().getSelectedCoin().currencySymbol
        )
    }


}
