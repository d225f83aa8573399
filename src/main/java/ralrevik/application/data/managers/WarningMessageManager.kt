/*
 * Picks a warning message for a screen from a JSON list kept in preferences, shows it in a
 * WarningDialog and records how many times it has been shown. A single shared instance keeps the
 * open dialog in a field, so a second dialog is not stacked while one is visible. The dismiss
 * listener clears that field. showWarningDialog reads the stored list, picks the first active
 * entry for the selected coin and screen whose count is still below its limit, and shows that
 * entry's texts. It then increments the count on a matching entry and writes the whole list back,
 * so the entry stops qualifying once it reaches its limit.
 */
package ralrevik.application.data.managers

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.dialog2.WarningDialog
import app.prefs.PreferenceStore
import ralrevik.application.R
import ralrevik.application.data.models.firebase.textmessage.WarningMessage

class WarningMessageManager {

    /**
     * This is non-null only while a dialog created here is showing, and it is reset by that
     * dialog's dismiss listener.
     */
    var dialog: WarningDialog? = null;

    companion object {
        private var instance: WarningMessageManager? = null;

        /**
         * The null check is repeated inside the lock, so two threads racing past the first check
         * still create only one instance.
         */
        fun getInstance(): WarningMessageManager? {
            if (null == instance) {
                synchronized(WarningMessageManager::class.java) {
                    if (null == instance) {
                        instance = WarningMessageManager();
                    }
                }
            }
            return instance;
        }

        /**
         * When nothing has been saved, the default null is passed to Gson, which returns null, so
         * callers get null rather than an empty list.
         */
        fun getWarningMessages(): ArrayList<WarningMessage>? {
            val gson =  Gson()
            val type1 = object : TypeToken<ArrayList<WarningMessage>>() {}.type
            return gson.fromJson(PreferenceStore.getStringWithDefault("prefWarningMessage_",null), type1)
        }

        /**
         * This replaces the whole stored list with the serialized form of the given one.
         */
        fun saveWarningMessages(list: java.util.ArrayList<WarningMessage>?) {
            PreferenceStore.putString("prefWarningMessage_", Gson().toJson(list))
        }
    }


    fun showWarningDialog(activity: FragmentActivity?, screenName: String?) {
        if (activity == null) return
        val currency = CoinManager.getInstance().selectedCoin.currencySymbol

        var warningDialog1: String? = ""
        var warningDialog2: String? = ""

        // The filter requires the same currency symbol, a case-insensitive screen match, an active
        // entry and displayedTime below its limit. For example, a limit of 3 qualifies at 2 shown
        // but not at 3.
        getWarningMessages()?.let {
            if (it != null && it.size > 0) {
                for (msg in it) {
                    if (msg.virtualCurrencyCode.equals(currency) && msg.screen_name.equals(screenName, true) && msg.active
                            && msg.displayedTime < msg.number_of_times_dispaly) {
                        warningDialog1 = msg.text_message
                        break
                    }
                }
            }
        }

        // This repeats the same filter over a fresh read of the same list, so the footer text
        // comes from the same first matching entry as the message.
        getWarningMessages()?.let {
            if (it != null && it.size > 0) {
                for (msg in it) {
                    if (msg.virtualCurrencyCode.equals(currency) && msg.screen_name.equals(screenName, true) && msg.active
                            && msg.displayedTime < msg.number_of_times_dispaly) {
                        warningDialog2 = msg.tick_message
                        break
                    }
                }
            }
        }

        // An empty string here means no entry matched, so nothing is shown or counted.
        warningDialog1?.let {
            if (!TextUtils.isEmpty(it)) {
                if (dialog == null) {
                    val warningDialog = WarningDialog(activity);
                    warningDialog.titleText = warningDialog.context?.getString(R.string.warning);
                    warningDialog.messageText = warningDialog1;
                    warningDialog.footerText = warningDialog2
                    warningDialog.subtitleText = warningDialog.context?.getString(R.string.okay_got_it)
                    warningDialog.actionListener = null
                    // Allow the dialog to be shown again once it has been dismissed
                    warningDialog.dismissListener = WarningDialog.DismissListener { dialog = null }
                    dialog = warningDialog
                    warningDialog.show()
                }

                //Save count
                var index = -1
                // This match uses only the currency and an exact, case-sensitive screen name, with
                // no active or limit check. The first such entry is the one counted, even when an
                // already-open dialog stopped a new one from being shown.
                val currencySymbol = CoinManager.getInstance().selectedCoin.currencySymbol
                var list: MutableList<WarningMessage>? = null
                getWarningMessages()?.let {
                    if (it != null && it.size > 0) {
                        list = it

                        // Both lists are parsed from the same stored string, so an index found in
                        // this copy points to the same entry in list.
                        getWarningMessages()?.let {
                            if (it != null && it.size > 0) {
                                var i = 0
                                while (i < it.size) {
                                    if (currencySymbol.equals(it.get(i).virtualCurrencyCode) && screenName.equals(it.get(i).screen_name)) {
                                        index = i;
                                        break
                                    }
                                    i++
                                }
                            }
                        }

                        if (index != -1) {
                            val shownMessage = list!!.get(index)
                            shownMessage.displayedTime = shownMessage.displayedTime + 1
                            list!!.set(index, shownMessage)
                            // The cast holds because the TypeToken makes Gson build an ArrayList.
                            saveWarningMessages(list as java.util.ArrayList<WarningMessage>?)
                        }
                    }
                }

            }
        }


    }


}
