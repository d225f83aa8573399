/*
 * Lets the user change the PIN, export data and deactivate the account. It also toggles
 * fingerprint unlock and the outgoing-transaction restriction. Both switches mirror stored
 * preferences: every programmatic change is made with the listener removed, so only real taps
 * reach onCheckedChanged. A tap never writes the preference in place; it opens
 * SetUpFingerPrintActivity or a confirmation dialog instead. The presenter is attached in
 * onPostCreate and detached in onDestroy. Its showOutgoingTransactionStatus callback saves the
 * restriction state returned in the status and re-syncs the switch, or redirects to login, phone
 * verification or the blocked screen.
 */
package ralrevik.application.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import app.ui.callbacks2.PasswordRedirectCallback
import app.ui.callbacks2.SecurityToggleCallback
import app.databinding.SwitchSettingsBinding
import app.ui.dialog2.SimpleMessageDialog
import listeners.ButtonClickListener
import logging.Logger
import navigation.Navigator
import app.prefs.PreferenceStore
import app.mvp.TransactionPresenter
import session.StringUtils
import app.mvp.views.OutgoingTransactionView
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.ActionType
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.FingerprintStatus
import ralrevik.application.data.remote.apimanager.PinRequestType
import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus
import ralrevik.application.ui.confirmation.ConfirmationActivity
import ralrevik.application.ui.user.password.PasswordActivity
import ralrevik.application.utils.Utils

class SecurityCenterActivity : BaseActivity(), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, OutgoingTransactionView, ButtonClickListener {
    var binding: SwitchSettingsBinding? = null
    var presenter: TransactionPresenter<SecurityCenterActivity>? = null
    var lastUpdated: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_settings)
        binding?.apply {
            toolbarBinding?.let {
                it.apply {
                    rowFive.visibility = View.GONE
                    rowFour.visibility = View.VISIBLE
                    titleText.text = getString(R.string.security_center)
                    viewModel = this@SecurityCenterActivity
                }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The presenter is created here, before any click or toggle listener below is attached, so
        // taps never find it missing.
        init()
        refreshTxSwitch()

        /*set up fingerprint */
        try {
            // The fingerprint rows are shown only when the device has a secure lock screen, the
            // permission is granted and fingerprints are enrolled; any failure while checking is
            // logged and leaves the rows as laid out.
            if (!isFingerprintAvailable()) {

                binding?.fourthRow?.visibility = View.GONE
                binding?.fifthRow?.visibility = View.GONE

            } else {
                binding?.fourthRow?.visibility = View.VISIBLE
                binding?.fifthRow?.visibility = View.VISIBLE
                refreshFingerprintSwitch()
            }
        } catch (e: Exception) {
            Logger.logException(e, "SecurityCenterActivity", "onPostCreate")
        }


        // Listeners go on last, after both switches hold their stored state, so setting that state
        // does not open setup screens or dialogs.
        binding?.firstRow?.setOnClickListener(this@SecurityCenterActivity)
        binding?.thirdRow?.setOnClickListener(this@SecurityCenterActivity)
        binding?.secondRow?.setOnClickListener(this@SecurityCenterActivity)
        binding?.firstToggle?.setOnCheckedChangeListener(this@SecurityCenterActivity)
        binding?.secondToggle?.setOnCheckedChangeListener(this@SecurityCenterActivity)
    }

    private fun init() {
        presenter = TransactionPresenter<SecurityCenterActivity>()
        presenter?.attachView(this@SecurityCenterActivity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.firstRow -> {
                // The block flag stored by showOutgoingTransactionStatus for AccountBlocked sends
                // the user to the blocked screen with the saved reason instead of the PIN change.
                if (PreferenceStore.getBoolean("IsAccountBlock")) {
                    Navigator.navigateToAccountBlocked(this, PreferenceStore.getString("prefblockreason"))
                } else {
                    // The flag is set in StringUtils before the password screen starts with extras
                    // asking for a PIN change; passing 0 and 0 to overridePendingTransition turns
                    // off the transition animation.
                    StringUtils.isChangingPin = true

                    AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "change-pin"))

                    val intent = Intent(this, PasswordActivity::class.java)
                    intent.putExtra("FromVerification", "true")
                    intent.putExtra("fromScreen", PinRequestType.ChangePinRequest.value)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }

            }
            // Export and deactivate both open ConfirmationActivity and differ only in the type
            // extra.
            R.id.thirdRow -> {
                val value = ActionType.ExportData.value
                val intent = Intent(this, ConfirmationActivity::class.java)
                intent.putExtra("type", value)
                startActivity(intent)
            }

            R.id.secondRow -> {
                val value = ActionType.DeactivateAccount.value
                val intent = Intent(this, ConfirmationActivity::class.java)
                intent.putExtra("type", value)
                startActivity(intent)
            }

            else -> {

            }

        }

    }

    private fun refreshFingerprintSwitch() {
        // A missing preference reads as NotSupported; the switch is on only for Valid, so
        // UserCancelled and NotSupported both show it off.
        val status = PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.value, "fingerprintpref")
        binding?.firstToggle?.setOnCheckedChangeListener(null)
        binding?.firstToggle?.isChecked = status != null && status == FingerprintStatus.Valid.value
        binding?.firstToggle?.setOnCheckedChangeListener(this@SecurityCenterActivity)
    }

    /**
     * Unlike the fingerprint refresh, this is not private, so the same re-sync can be run from
     * outside the class.
     */
    fun refreshTxSwitch() {
        binding?.secondToggle?.setOnCheckedChangeListener(null)
        try {
            if (!PreferenceStore.getBoolean("prefRestrictOutgoingTransasction")) {
                binding?.secondToggle?.isChecked = false
            } else if (PreferenceStore.getBoolean("prefRestrictOutgoingTransasction")) {
                binding?.secondToggle?.isChecked = true
            }
        } catch (e: Exception) {
            Logger.logWarning("SecurityCenterActivity", "defaultTxSwitchState")

        }
        binding?.secondToggle?.setOnCheckedChangeListener(this@SecurityCenterActivity)

    }

    @SuppressLint("NewApi")
    private fun isFingerprintAvailable(): Boolean {
        var keyguardManager: KeyguardManager
        var fingerprintManager: FingerprintManager
        try {
            keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            fingerprintManager =
                    getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
            if (!keyguardManager.isKeyguardSecure) {
                return false
            }
            if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.USE_FINGERPRINT
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            return if (!fingerprintManager.hasEnrolledFingerprints()) {
                false
            } else true

        } catch (e: Exception) {
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.value, "fingerprintpref")
            return false
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 301 is the request used for SetUpFingerPrintActivity below; the switch is re-read
        // whatever the result code, since only the stored status decides its state.
        if (requestCode == 301) {
            refreshFingerprintSwitch()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        when (buttonView.id) {

            R.id.firstToggle -> {
                // A status other than Valid means the tap turned the switch on, so setup is
                // started and the switch shows on until the 301 result returns; a Valid status
                // means it was turned off, so UserCancelled is stored and the switch re-synced
                // off.
                val status = PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.value, "fingerprintpref")
                if (status == null || status != FingerprintStatus.Valid.value)
                    startActivityForResult(
                            Intent(this, SetUpFingerPrintActivity::class.java),
                            301
                    )
                else {
                    PreferenceStore.putInt(FingerprintStatus.UserCancelled.value, "fingerprintpref")
                    refreshFingerprintSwitch()
                }
            }

            // The stored restriction picks the dialog: off leads to a confirmation to turn it on,
            // on leads to a removal confirmation handled by PasswordRedirectCallback. The switch
            // already shows the new state, but this class writes the preference only in
            // showOutgoingTransactionStatus.
            R.id.secondToggle -> if (!PreferenceStore.getBoolean("prefRestrictOutgoingTransasction")) {
                try {
                    val message = getString(R.string.security_confirm_tx)
                    val dialog = SimpleMessageDialog(this).apply {
                        messageText = message
                        secondaryText = "Confirm"
                        setPrimaryText(R.string.cancel)
                        listener = SecurityToggleCallback(this@SecurityCenterActivity)
                        setCanceledOnTouchOutside(false)
                    }
                    dialog.show()
                } catch (e: Exception) {
                    Logger.logException(
                            e,
                            "SecurityCenterActivity",
                            "displayTxWarning"
                    )
                }

            } else {
                try {
                    val message = getString(R.string.security_confirm_tx_remove)
                    val dialog = SimpleMessageDialog(this).apply {
                        messageText = message
                        secondaryText = "Confirm"
                        primaryText = "Cancel"
                        listener = PasswordRedirectCallback(this@SecurityCenterActivity)
                        setCanceledOnTouchOutside(false)
                    }
                    dialog.show()
                } catch (e: Exception) {
                    Logger.logException(
                            e,
                            "SecurityCenterActivity",
                            "SetTXOff"
                    )
                }
            }
            else -> {

            }

        }
    }

    /**
     * A null status shows a generic retry message and returns without re-syncing, so the switch
     * keeps whatever state the tap left. After that, checks run top to bottom and the first
     * matching return code wins.
     */
    override fun showOutgoingTransactionStatus(status: ReturnOutgoingTransactionStatus?) {

        if (status == null) {
            Utils.showErrorSnackbar(this, "Please try again!")
            return
        }

        // These three failure codes show the returned error text and put the switch back to the
        // stored preference, undoing the tap's visual change.
        if (status.returncode == ApiResultCode.ApiUrlNotfound.value) {
            Utils.showErrorSnackbar(this, status.err)
            refreshTxSwitch()

        } else if (status.returncode == ApiResultCode.ConnectionTimeout.value) {
            Utils.showErrorSnackbar(this, status.err)
            refreshTxSwitch()
        } else if (status.returncode == ApiResultCode.OtherException.value) {
            Utils.showErrorSnackbar(this, status.err)
            refreshTxSwitch()
        } else if (status.returncode == ApiResultCode.InvalidPhoneHash.value) {

            // An invalid phone hash clears the stored hash and opens phone verification; neither
            // this path nor the next two re-sync the switch.
            StringUtils.clearPhoneHash()

            Navigator.navigateToPhoneVerification(this)

        }
        else if (StringUtils.isSessionExpired(status.returncode)) {
            StringUtils.clearSession()
            Navigator.navigateToLogin(this)
        }
        else if (status.returncode == ApiResultCode.AccountBlocked.value) {
            // The blocked flag stored here is what the PIN row checks before allowing a PIN
            // change.
            Navigator.navigateToAccountBlocked(this, status.blockReason)
            PreferenceStore.putBoolean("IsAccountBlock", status.blocked)
        } else if (status.returncode == ApiResultCode.InvalidOutgoingTransactionStatus.value) {
            // Both this code and Success store the restriction state carried in the status, so the
            // switch ends up matching it whether or not the requested change was applied.
            PreferenceStore.putBoolean("prefRestrictOutgoingTransasction", status.isCurrentRestrictOutgoingTransactionStatus)
            refreshTxSwitch()
        } else if (status.returncode == ApiResultCode.Success.value) {

            PreferenceStore.putBoolean("prefRestrictOutgoingTransasction", status.isCurrentRestrictOutgoingTransactionStatus)
            refreshTxSwitch()
        } else {
            // Any other code shows its error text and re-syncs the switch with the stored
            // preference.
            if (status.returncode != ApiResultCode.Success.value) {
                Utils.showErrorSnackbar(this, status.err)
            }
            refreshTxSwitch()
        }

    }

    override fun onDestroy() {
        // The view attached in init is detached here, before the base class tears the activity
        // down, pairing the two calls over the activity's life.
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            R.id.back -> this.onBackPressed()
        }
    }


}
