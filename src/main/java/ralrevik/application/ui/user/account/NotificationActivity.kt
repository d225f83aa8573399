/*
 * Lets the user edit notification preferences through seven switches and a rate-threshold seek
 * bar, and saves the changes when leaving with the system back action. onPostCreate fills two
 * pairs of maps, a loaded copy and an editable copy, one pair for user settings and one for
 * notification settings; each pair comes either from cached JSON in PreferenceStore or through a
 * sync listener. onCheckedChanged writes each switch into its editable map. onBackPressed compares
 * each editable map with its loaded copy, writes changed ones to preferences and the database, and
 * sends a changed transaction flag as a background request. The binding set in onCreate must exist
 * before onPostCreate runs.
 */
package ralrevik.application.ui.user.account

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import apicalls.SingletonHolder
import apicalls.UpdateNotificationSetting
import app.ui.base.BaseActivity
import app.databinding.SettingsSwitchesBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import app.currency.AppCurrency
import listeners.ButtonClickListener
import app.firebase.listeners.NotificationSyncListener
import app.firebase.listeners.UserSettingsListener
import logging.ErrorReporter
import app.prefs.PreferenceStore
import presenters.BaseResponse
import presenters.LifecycleBinder
import app.mvp.presenters.NotificationToggleCallback
import presenters.UpdateObserver
import app.auth2.FirebaseStore
import sync.SyncManager
import ralrevik.application.R
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.FcmManager
import ralrevik.application.data.remote.apimanager.NotificationType
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils

class NotificationActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
    UserSettingsListener.UserSettingsCallback,
    CompoundButton.OnCheckedChangeListener, BaseResponse, ButtonClickListener {
    /**
     * Set by initRateThresholdForCurrency: 10 for USD, GBP, AUD and SGD, 100 for any other code;
     * it replaces a seek bar value of 0 and is shown as the lower label.
     */
    var currencyStep = 1
    /**
     * Replaced by AppCurrency.getSymbol() in onPostCreate before initRateThresholdForCurrency
     * formats the labels with it.
     */
    var currencySymbol = "$"
    @JvmField
    var remoteNotificationSettings: HashMap<String, Boolean>? = null
    @JvmField
    var notificationSettings: HashMap<String, Boolean>? = null
    @JvmField
    var remoteUserSettings: HashMap<String, Boolean>? = null
    /**
     * Editable copy that onCheckedChanged writes into; it must be a separate instance from
     * remoteUserSettings, or every edit would also change the copy it is compared with.
     */
    var userSettings: HashMap<String, Boolean>? = null
    /**
     * Compared in onBackPressed with the stored "userTransactionNotification" value to decide
     * whether the update request is sent.
     */
    var transactionNotificationEnabled = false
    var lifecycleBinder: LifecycleBinder<NotificationActivity>? = null
    lateinit var binding: SettingsSwitchesBinding
    lateinit var notificationManager: NotificationSyncListener
    lateinit var userSettingsSyncer: UserSettingsListener
    @SuppressLint("DefaultLocale")
    fun initRateThresholdForCurrency(currencyType: String) {
        val seekBarMaxLimit: Int
        var savedThreshold =
            PreferenceStore.getIntPreferences("ratethreshold")
        when (currencyType) {
            "USD" -> {
                seekBarMaxLimit = 180
                currencyStep = 10
            }

            "GBP" -> {
                seekBarMaxLimit = 120
                currencyStep = 10
            }

            "AUD", "SGD" -> {
                seekBarMaxLimit = 240
                currencyStep = 10
            }

            else -> {
                seekBarMaxLimit = 1000000
                currencyStep = 100
            }
        }
        // set upper limit
        binding.seekBar.max = seekBarMaxLimit
        if (savedThreshold < 1) {
            savedThreshold = seekBarMaxLimit / 3
            PreferenceStore.putInt(savedThreshold, "ratethreshold")
        }
        // set default
        binding.labelThree.text = String.format("%d %s", savedThreshold, currencySymbol)
        //set lower
        binding.labelTwo.text = String.format("%d %s", currencyStep, currencySymbol)
        //set upper
        binding.labelOne.text = String.format("%d %s", seekBarMaxLimit, currencySymbol)
        // Progress is set only after max, because a SeekBar clamps progress to its current
        // maximum, and a threshold such as 150 would otherwise be cut down.
        binding.seekBar.progress = savedThreshold
        //set listener
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Rounds to the nearest ten with ties going down: 0 becomes currencyStep, 47 gives 50,
            // 45 gives 40. Every maximum above is a multiple of ten, so rounding up never exceeds
            // it. Setting progress inside this callback fires it again with a multiple of ten,
            // which rounds to itself.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                var k = i
                //avoid zero threshold
                if (k == 0) {
                    k += currencyStep
                }
                val modulo = k % 10
                k = if (modulo > 5) {
                    k - modulo + 10
                } else {
                    k - modulo
                }
                seekBar.progress = k
                binding.labelThree.text = String.format("%d %s", k, currencySymbol)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Repeats the same rounding as onProgressChanged, but only this callback stores the
            // value, so dragging writes the preference once, on release, not on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                var k = seekBar.progress
                //avoid zero threshold
                if (k == 0) {
                    k += currencyStep
                }
                val modulo = k % 10
                k = if (modulo > 5) {
                    k - modulo + 10
                } else {
                    k - modulo
                }
                seekBar.progress = k
                binding.labelThree.text = String.format("%d %s", k, currencySymbol)
                PreferenceStore.putInt(k, "ratethreshold")
            }
        })
    }

    /*
     * Copies the stored user notification settings into the editable map and
     * sets the respective switches.
     */
    fun restoreUserSettingsToViews() {
        for ((key, value) in remoteUserSettings!!) {
            when (key) {
                "rateAlertNotification" -> {
                    userSettings!!["rateAlertNotification"] = value
                    if (value) {
                        binding.switchOne.isChecked = true
                        // The rate alert flag also subscribes or unsubscribes the currency channel
                        // and shows or hides the threshold block.
                        updateChannelSubscription("on")
                        binding.leftBlock.visibility = View.VISIBLE
                    } else {
                        binding.switchOne.isChecked = false
                        updateChannelSubscription("off")
                        binding.leftBlock.visibility = View.GONE
                    }
                }

                "soundNotification" -> {
                    userSettings!!["soundNotification"] = value
                    binding.switchFour.isChecked = value
                }

                "vibrateNotification" -> {
                    userSettings!!["vibrateNotification"] = value
                    binding.switchSix.isChecked = value
                }
            }
        }
    }

    /**
     * Copies the three known notification keys into notificationSettings and sets switches three,
     * two and seven; other keys are skipped. Called from onPostCreate before the switch listeners
     * are attached, so setting the switches there does not trigger onCheckedChanged.
     */
    fun restoreRemoteNotificationSettings() {
        for ((key, value) in remoteNotificationSettings!!) {
            when (key) {
                "rate_notification" -> {
                    notificationSettings!!["rate_notification"] = value
                    binding.switchThree.isChecked = value
                }

                "market_notification" ->                     //set switch
                {
                    notificationSettings!!["market_notification"] =
                        value
                    binding.switchTwo.isChecked = value
                }

                "ralrevik_notification" ->                     //set switch
                {
                    notificationSettings!!["ralrevik_notification"] =
                        value
                    binding.switchSeven.isChecked = value
                }
            }
        }
    }

    /**
     * Calls the superclass back handler directly, so it closes the screen without re-entering the
     * saving logic in onBackPressed.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * Kotlin != compares the maps by content, so a switch toggled off and back on again counts as
     * unchanged and nothing is written.
     */
    override fun onBackPressed() {
        // save user notification settings changes
        if (userSettings != remoteUserSettings) {
            PreferenceStore.putString(
                "prefUserSetting",
                Gson().toJson(userSettings)
            )
            for ((key, value) in userSettings!!) {
                SyncManager.getInstance()
                    .databaseRef.child(userSettingsSyncer.path)
                    .setValue(userSettings)
            }
        }
        //save firebase update
        if (notificationSettings != remoteNotificationSettings) {
            PreferenceStore.putString(
                "prefNotification",
                Gson().toJson(notificationSettings)
            )
            for ((key, value) in notificationSettings!!) {
                SyncManager.getInstance().databaseRef.child(
                    notificationManager.path
                ).setValue(notificationSettings)
            }
        }
        // save transaction notification change
        if (PreferenceStore.getBoolean(
                "userTransactionNotification"
            ) != transactionNotificationEnabled
        ) {
            if (NetworkUtils.isNetworkAvailable()) {
                val presenter = lifecycleBinder!!
                val notificationType = NotificationType.Transaction.value
                val enabled = transactionNotificationEnabled
                // Progress is shown only while the presenter has a bound view, because view is
                // read with !!.
                if (presenter.isBound()) {
                    presenter.view!!.showProgress()
                }
                val disposables = presenter.disposables
                SingletonHolder.getInstance()
                val request = UpdateNotificationSetting(notificationType, enabled)
                // run the request in the background and deliver the result on the main thread
                val single = Single.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val observer = UpdateObserver(presenter)
                single.subscribe(observer)
                // The observer is kept in the presenter's disposables together with its other
                // subscriptions.
                disposables.add(observer)
            } else {
                navigateBack()
            }
        } else {
            navigateBack()
        }
    }

    /**
     * The toolbar back button calls navigateBack directly, so it leaves without the comparisons
     * and saving done in onBackPressed.
     */
    override fun onButtonClick(v: View) {
        when (v.id) {
            R.id.backButton -> navigateBack()
        }
    }

    /**
     * Each switch id maps to one key: switches one, four and six go to userSettings, two, three
     * and seven to notificationSettings, and five to transactionNotificationEnabled. The maps must
     * already exist (!!).
     */
    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        when (buttonView.id) {
            R.id.switchOne -> {
                userSettings!!["rateAlertNotification"] = checked
                if (checked) {
                    binding.leftBlock.visibility = View.VISIBLE
                } else {
                    binding.leftBlock.visibility = View.GONE
                }
            }

            R.id.switchTwo -> notificationSettings!!["market_notification"] =
                checked

            R.id.switchThree -> notificationSettings!!["rate_notification"] =
                checked

            R.id.switchFour -> userSettings!!["soundNotification"] = checked
            R.id.switchFive -> transactionNotificationEnabled = checked
            R.id.switchSix -> userSettings!!["vibrateNotification"] = checked
            R.id.switchSeven -> notificationSettings!!["ralrevik_notification"] =
                checked
        }
    }

    /**
     * Binding is assigned here because onPostCreate and every later callback read it through
     * lateinit.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.settings_switches)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Needs lifecycleBinder, which onStart or onPostCreate creates, to be non-null.
        lifecycleBinder!!.unbind()
    }

    /**
     * Shows the error and closes through the superclass handler, skipping the saving in
     * onBackPressed.
     */
    override fun onError(err: String) {
        Utils.showErrorSnackbar(this, err)
        super.onBackPressed()
    }

    /**
     * Turns off the three user-settings switches and hides the threshold block; once the listeners
     * are attached, this also writes false into userSettings through onCheckedChanged.
     */
    fun onError() {
        binding.switchOne.isChecked = false
        binding.leftBlock.visibility = View.GONE
        binding.switchFour.isChecked = false
        binding.switchSix.isChecked = false
    }

    /**
     * Recolours the first child view, read as a TextView, of the selecting AdapterView.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (parent.getChildAt(0) as TextView).setTextColor(
            resources.getColor(
                R.color.pure_white
            )
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    public override fun onPause() {
        super.onPause()
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Must precede initRateThresholdForCurrency, which formats all three labels with this
        // symbol.
        currencySymbol = AppCurrency.getSymbol()
        if (lifecycleBinder == null) {
            lifecycleBinder = LifecycleBinder()
        }
        lifecycleBinder!!.bind(this)
        try {
            // Both maps are created before loading, so the !! uses elsewhere hold even if the sync
            // listener has not yet delivered anything.
            remoteUserSettings = HashMap()
            userSettings = HashMap()
            // When the country config is enabled, the threshold block is hidden and the seek bar
            // is never initialised.
            if (CountryManager.getInstance().configHolder!!.isEnabled) {
                binding.rightBlock.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                initRateThresholdForCurrency(
                    PreferenceStore.getPreferences("prefCurrency", "")
                )
                binding.rightBlock.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
            binding.toolbar.backButton.visibility = View.VISIBLE
            binding.toolbar.toolbarAction.visibility = View.GONE
            binding.toolbar.title.text = getText(R.string.notification_label)
            binding.toolbar.setClickListener(this)
            remoteNotificationSettings = HashMap()
            notificationSettings = HashMap<String, Boolean>()
            transactionNotificationEnabled =
                PreferenceStore.getBoolean("userTransactionNotification")
            binding.switchFive.isChecked = transactionNotificationEnabled
            notificationManager = NotificationSyncListener()
            // With the sync flag unset, settings are fetched through the callback. Otherwise the
            // cached JSON is parsed twice, so the loaded and editable maps are separate instances
            // with equal content.
            if (!PreferenceStore.getBoolean("prefNotificationSync")) {
                notificationManager.fetchNotificationSettings(NotificationToggleCallback(this))
            } else {
                remoteNotificationSettings =
                    Utils.getBooleanPrefsMap("prefNotification")
                notificationSettings =
                    Utils.getBooleanPrefsMap("prefNotification")
                restoreRemoteNotificationSettings()
            }
        } catch (e: Exception) {
            ErrorReporter.logError(
                e, "NotificationActivity",
                "initViews"
            )
        }
        // Listeners are attached after restoreRemoteNotificationSettings, so the initial switch
        // states are not fed back through onCheckedChanged.
        binding.switchFive.setOnCheckedChangeListener(this)
        binding.switchTwo.setOnCheckedChangeListener(this)
        binding.switchThree.setOnCheckedChangeListener(this)
        binding.switchSeven.setOnCheckedChangeListener(this)
        binding.switchOne.setOnCheckedChangeListener(this)
        binding.switchFour.setOnCheckedChangeListener(this)
        binding.switchSix.setOnCheckedChangeListener(this)
        userSettingsSyncer = UserSettingsListener()
        // With the user-settings sync flag unset, this activity becomes the listener's callback
        // and a database path is derived; otherwise cached JSON is parsed twice into separate
        // maps.
        if (!PreferenceStore.getBoolean("prefUserSettingSync")) {
            userSettingsSyncer.callback = this
            FirebaseStore.getInstance()
            val uid = FirebaseAuth.getInstance().uid
            // the settings path is only used when the stored number matches the signed-in user
            var path: String
            try {
                // The stored number with "+" removed is compared with the Firebase uid; a mismatch
                // or an exception yields the "-1" sentinel.
                path = if (PreferenceStore.getStringOrDefault("prefUserE164Number", "-1")
                        .replace("+", "") == uid
                ) {
                    "Users/$uid/user_settings/user_profile/settings"
                } else {
                    "-1"
                }
            } catch (e: Exception) {
                ErrorReporter.logError(e, "c", "getUserSettingFromFireBase")
                path = "-1"
            }
            userSettingsSyncer.path = path
            // No database listener is attached for the sentinel path; onBackPressed still reads
            // userSettingsSyncer.path.
            if (path != "-1") {
                SyncManager.getInstance().databaseRef.child(
                    userSettingsSyncer.path
                )
                    .addValueEventListener(userSettingsSyncer)
            }
        } else {
            remoteUserSettings =
                Utils.getBooleanPrefsMap("prefUserSetting")
            userSettings =
                Utils.getBooleanPrefsMap("prefUserSetting")
            restoreUserSettingsToViews()
        }
    }

    public override fun onRestart() {
        super.onRestart()
    }

    /**
     * onStart runs before onPostCreate, so the binder is normally created here and bound again in
     * onPostCreate.
     */
    public override fun onStart() {
        super.onStart()
        if (lifecycleBinder == null) {
            lifecycleBinder = LifecycleBinder()
        }
        lifecycleBinder!!.bind(this)
    }

    public override fun onStop() {
        // Unbinds before the superclass stop, so presenter callbacks are not delivered to a
        // stopping screen.
        lifecycleBinder!!.unbind()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun updateChannelSubscription(status: String) {
            try {
                val user = Utils.getUserFromPrefs()
                if ("off".equals(status, ignoreCase = true)) {
                    FcmManager().unsubscribeChannel(user.currency)
                } else {
                    FcmManager().subscribeChannel(user.currency)
                }
            } catch (e: Exception) {
                ErrorReporter.logError(
                    e, "NotificationActivity",
                    "checkNotificationSubscriptionChannelStatus"
                )
            }
        }
    }
}
