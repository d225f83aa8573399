/*
 * Shows a bottom sheet dialog whose image, texts, button sizes and click handlers depend on a
 * user, transfer or account status passed in the fragment arguments. onCreateView first maps an
 * int from the arguments onto an entry of KycState, TransferStatus or AccountStatus and stores it
 * in mScreenType. It then inflates the data-bound layout and, in one large when, builds a
 * PortfolioBottomSheetDialogState for that entry and attaches listener objects that receive this
 * fragment and an int code. The dialog itself is a BottomSheetDialog styled by getTheme, with
 * window animations set once the activity is created.
 */
package app.portfolio.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.AccountMasker
import app.databinding.PortfolioSheetBinding
import app.logging.Logger
import app.prefs.PreferenceStore
import app.ui.common2.KycNavigator
import co.belrabex.hyperkyc.ui.ActionClickListener2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.ui.main.ui.portfolio.PortfolioBottomSheetDialogState

/**
 * Arguments must carry at least one of the status keys with a value matching an enum entry, since
 * mScreenType has no fallback.
 */
class PortfolioStatusSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * This is also the getInt default, so a key that is absent and a key stored as 0 both
         * count as not set and send the lookup on to the next key.
         */
        const val STATUS_NONE = 0

        /**
         * Opens the fixed site through an ACTION_VIEW intent; startActivity throws
         * ActivityNotFoundException when no installed app handles the URI.
         */
        @JvmStatic
        fun openTaxNodesSite(context: Context) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.taxnodes.com/"))
            context.startActivity(i)
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PortfolioSheetBinding
    /**
     * Holds a KycState, TransferStatus or AccountStatus entry, and the when in onCreateView
     * compares it against entries of all three enums. It stays unset when no argument key yields a
     * matching value, so the first read, at the AccountStatus check, then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mScreenType: Enum<*>

    /**
     * onCreateDialog passes this style id to the BottomSheetDialog, so the dialog's look follows
     * it.
     */
    override fun getTheme(): Int = 2132017613

    /**
     * By this callback the DialogFragment has already created its dialog, which the !! relies on.
     * The safe calls skip the animation setting if the window or its attributes are null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.attributes?.windowAnimations = 2132017462
    }

    /**
     * theme here is the value returned by getTheme above.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val bundle = requireArguments()
        // The screen type comes from the first status key set in the arguments
        try {
            // The keys are tried in a fixed priority: userStatusType picks a KycState, else
            // statement_status picks a TransferStatus, else USER_STATUS_TYPE_BELDENOR picks an
            // AccountStatus. For example, userStatusType missing and statement_status equal to the
            // value of TransferStatus.SentSuccessfully yields that entry, even if the third key is
            // also set. A nonzero key with no matching entry ends the search without trying the
            // later keys.
            val userStatusTypeInt = bundle.getInt("userStatusType", STATUS_NONE)
            if (userStatusTypeInt != STATUS_NONE) {
                // firstOrNull returns the first entry whose value field equals the int. With no
                // match the let block is skipped and mScreenType is left unassigned.
                KycState.values().firstOrNull {
                    it.value == userStatusTypeInt
                }?.let {
                    mScreenType = it
                }
            } else {
                val statementStatus = bundle.getInt("statement_status", STATUS_NONE)
                if (statementStatus != STATUS_NONE) {
                    TransferStatus.values().firstOrNull {
                        it.value == statementStatus
                    }?.let {
                        mScreenType = it
                    }
                } else {
                    val userStatusTypeBeldeNorInt =
                        bundle.getInt("USER_STATUS_TYPE_BELDENOR", STATUS_NONE)
                    if (userStatusTypeBeldeNorInt != STATUS_NONE) {
                            AccountStatus.values().firstOrNull {
                                it.value == userStatusTypeBeldeNorInt
                            }?.let {
                                mScreenType = it
                            }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logException(e, PortfolioStatusSheet::class.java.simpleName, "getBundleValues")
        }

        // attachToRoot is false because the root view is returned to the fragment, which adds it
        // to the dialog itself.
        mBinding = DataBindingUtil.inflate(inflater, 2131558609, container, false)


        // Account status screens use the two-button layout
        if (mScreenType is AccountStatus) {
            // This is the same swap that the KycState.BankRejected branch performs on its own,
            // since that entry is not an AccountStatus.
            mBinding.firstContainer.visibility = View.GONE
            mBinding.secondContainer.visibility = View.VISIBLE
        }

        val context = requireContext()

        // Each matched entry builds a state with an image id, a heading, a subheading, two button
        // sizes and optional button texts, assigns it to the binding and wires click listeners. In
        // every branch the two sizes add up to 10, split either 5 and 5 or 10 and 0. An entry with
        // no branch leaves the layout's defaults and no listeners.
        when (mScreenType) {
            KycState.IsNotLoggedIn -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231474,
                    heading = context.getString(2131952551),
                    subHeading = context.getString(2131953591),
                    btnLoginSize = 5.0F,
                    btnSignUpSize = 5.0F,
                )
                mBinding.state = state

                // Each listener gets this fragment plus an int code. The listener class and its
                // code decide what a tap does, so the same class appears in several branches with
                // different codes.
                mBinding.btnLogin.setOnClickListener(BottomDialogClickListener(this, 0))
                mBinding.btnSignUp.setOnClickListener(NavigationOptionClickListener(this, 1))
            }
            KycState.KycNotStarted -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231812,
                    heading = context.getString(2131952045),
                    subHeading = context.getString(2131952047),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131953602)
                )
                mBinding.state = state

                mBinding.btnSignUp.setOnClickListener(BottomDialogClickListener(this, 3))
            }
            // Unlike the other branches, the subheading is formatted through the application
            // instance's resources with one argument: the stored kycmaxAttempCount preference
            // minus 1, passed through AccountMasker.formatCount. A stored 3, for example, gives
            // formatCount(2).
            KycState.IsKycLimitExceed -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231539,
                    heading = context.getString(2131952785),
                    subHeading = Ralrevik.getInstance().resources.getString(
                        2131952786,
                        AccountMasker.formatCount(
                            PreferenceStore.getIntPreferences("kycmaxAttempCount") - 1
                        )
                    ),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131953456)
                )
                mBinding.state = state

                mBinding.btnSignUp.setOnClickListener(ProfileOptionClickListener(this, 2))
            }
            KycState.KycPartial -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231886,
                    heading = context.getString(2131953277),
                    subHeading = context.getString(2131953278),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131952045)
                )
                mBinding.state = state

                mBinding.btnSignUp.setOnClickListener(SettingsOptionClickListener(this, 3))
            }
            KycState.KycRejected -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231538,
                    heading = context.getString(2131952792),
                    subHeading = context.getString(2131952794),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131953470)
                )
                mBinding.state = state

                mBinding.btnSignUp.setOnClickListener(AccountOptionClickListener(this, 3))
            }
            KycState.VerifiedKycRejected -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231538,
                    heading = context.getString(2131953805),
                    subHeading = context.getString(2131953806),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131953470)
                )
                mBinding.state = state
                mBinding.btnSignUp.setOnClickListener(WalletOptionClickListener(this, 3))
            }
            // The layout depends on the country config flag, which is read three times through
            // configHolder!! and throws NullPointerException if the holder is null. When the flag
            // is enabled, the login text is empty and the sizes are 0 and 10. When it is disabled,
            // the login text comes from resources and the sizes are 5 and 5. Both listeners are
            // attached in either case.
            KycState.KycUnderProcessBankPending -> {
                val text =
                    if (CountryManager.getInstance().configHolder!!.isEnabled)
                        ""
                    else
                        getString(2131953840)
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231296,
                    heading = context.getString(2131952797),
                    subHeading = context.getString(2131952798),
                    btnLoginSize = if (CountryManager.getInstance().configHolder!!.isEnabled) 0.0F else 5.0F,
                    btnSignUpSize = if (CountryManager.getInstance().configHolder!!.isEnabled) 10.0F else 5.0F,
                    btnLoginText = text,
                    btnSignUpText = context.getString(2131953809)
                )
                mBinding.state = state

                mBinding.btnSignUp.setOnClickListener(NavigationOptionClickListener(this, 3))
                mBinding.btnLogin.setOnClickListener(BottomDialogClickListener(this, 4))
            }

            KycState.KycBankUnderReview -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231295,
                    heading = context.getString(2131953778),
                    subHeading = context.getString(2131953779),
                    btnLoginSize = 10.0F,
                    btnSignUpSize = 0.0F,
                    btnLoginText = context.getString(2131952311)
                )
                mBinding.state = state
                mBinding.btnLogin.setOnClickListener(ProfileOptionClickListener(this, 3))
            }
            KycState.KycVerifiedBankNotStarted -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231326,
                    heading = context.getString(2131953097),
                    subHeading = context.getString(2131953100),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131953809)
                )
                mBinding.state = state
                mBinding.btnSignUp.setOnClickListener(ProfileOptionClickListener(this, 0))
            }

            // This KycState entry uses the two-text layout. It therefore makes the same container
            // swap that the AccountStatus check makes for that enum, and it attaches its listeners
            // to firstText and secondText instead of the buttons.
            KycState.BankRejected -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231538,
                    heading = context.getString(2131951777),
                    subHeading = context.getString(2131951778),
                    btnLoginSize = 5.0F,
                    btnSignUpSize = 5.0F,
                    btnLoginText = context.getString(2131953753),
                    btnSignUpText = context.getString(2131953467)
                )
                mBinding.state = state
                mBinding.firstContainer.visibility = View.GONE
                mBinding.secondContainer.visibility = View.VISIBLE

                mBinding.firstText.setOnClickListener(SettingsOptionClickListener(this, 0))
                mBinding.secondText.setOnClickListener(AccountOptionClickListener(this, 0))

            }
            KycState.KycVerifiedBankPending -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231295,
                    heading = context.getString(2131951775),
                    subHeading = context.getString(2131951779),
                    btnLoginSize = 10.0F,
                    btnSignUpSize = 0.0F,
                    btnLoginText = context.getString(2131952311),
                )
                mBinding.state = state
                mBinding.btnLogin.setOnClickListener(WalletOptionClickListener(this, 0))
            }

            KycState.KycUnderProcess -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231295,
                    heading = context.getString(2131952799),
                    subHeading = context.getString(2131952800),
                    btnLoginSize = 10.0F,
                    btnSignUpSize = 0.0F,
                    btnLoginText = context.getString(2131952311)
                )
                mBinding.state = state
                mBinding.btnLogin.setOnClickListener(NavigationOptionClickListener(this, 0))
            }

            // This is the only TransferStatus entry handled, and it is reached through the
            // statement_status key.
            TransferStatus.SentSuccessfully -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231437,
                    heading = context.getString(2131952060),
                    subHeading = context.getString(2131952061),
                    btnLoginSize = 0.0F,
                    btnSignUpSize = 10.0F,
                    btnSignUpText = context.getString(2131953094)
                )
                mBinding.state = state

                mBinding.btnSignUp.setOnClickListener(BottomDialogClickListener(this, 1))
            }

            // The AccountStatus branches rely on the container swap done right after inflation,
            // and they put their listeners on firstText and secondText.
            AccountStatus.EmailNotVerified -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231433,
                    heading = context.getString(2131953811),
                    subHeading = context.getString(2131953813),
                    btnLoginSize = 5.0F,
                    btnSignUpSize = 5.0F,
                    btnLoginText = context.getString(2131952312),
                    btnSignUpText = context.getString(2131953810)
                )
                mBinding.state = state

                // ActionClickListener2 takes its code first, then this fragment and the context,
                // unlike the two-argument listeners used elsewhere.
                mBinding.firstText.setOnClickListener(ActionClickListener2(6, this, context))
                mBinding.secondText.setOnClickListener(SettingsOptionClickListener(this, 1))
            }
            AccountStatus.KycNotStarted -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231812,
                    heading = context.getString(2131953658),
                    subHeading = context.getString(2131953659),
                    btnLoginSize = 5.0F,
                    btnSignUpSize = 5.0F,
                    btnLoginText = context.getString(2131952312),
                    btnSignUpText = context.getString(2131953602)
                )
                mBinding.state = state

                mBinding.firstText.setOnClickListener(AccountOptionClickListener(this, 1))
                mBinding.secondText.setOnClickListener(WalletOptionClickListener(this, 1))
            }
            AccountStatus.KycPartial -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231886,
                    heading = context.getString(2131953654),
                    subHeading = context.getString(2131953655),
                    btnLoginSize = 5.0F,
                    btnSignUpSize = 5.0F,
                    btnLoginText = context.getString(2131952312),
                    btnSignUpText = context.getString(2131953602),
                )
                mBinding.state = state

                mBinding.firstText.setOnClickListener(BottomDialogClickListener(this, 2))
                mBinding.secondText.setOnClickListener(ProfileOptionClickListener(this, 1))
            }
            AccountStatus.KycRejected -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231538,
                    heading = context.getString(2131953649),
                    subHeading = getString(2131953650),
                    btnLoginSize = 5.0F,
                    btnSignUpSize = 5.0F,
                    btnLoginText = context.getString(2131952312),
                    btnSignUpText = context.getString(2131953656)
                )
                mBinding.state = state

                mBinding.firstText.setOnClickListener(SettingsOptionClickListener(this, 2))
                mBinding.secondText.setOnClickListener(AccountOptionClickListener(this, 2))
            }
            AccountStatus.KycUnderProcess -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231295,
                    heading = context.getString(2131953651),
                    subHeading = context.getString(2131953652),
                    btnLoginSize = 10.0F,
                    btnSignUpSize = 0.0F,
                    btnLoginText = context.getString(2131952312)
                )
                mBinding.state = state

                // As in the Connected branch below, only secondText gets a listener; firstText is
                // left without one.
                mBinding.secondText.setOnClickListener(WalletOptionClickListener(this, 2))
            }
            AccountStatus.Connected -> {
                val state = PortfolioBottomSheetDialogState(
                    alertImage = 2131231886,
                    heading = context.getString(2131953661),
                    subHeading = context.getString(2131953662),
                    btnLoginSize = 10.0F,
                    btnSignUpSize = 0.0F,
                    btnLoginText = context.getString(2131953653)
                )
                mBinding.state = state
                mBinding.secondText.setOnClickListener(NavigationOptionClickListener(this, 2))
            }

        }

        // The root of the data-bound layout becomes the dialog's content view.
        return mBinding.root
    }

    /**
     * Passes the given context straight to KycNavigator.openKyc; the fragment's own context is not
     * used.
     */
    fun openSupport(context: Context) {
        KycNavigator.openKyc(context)
    }
}
