/*
 * Keeps the country configuration and the bundled country list. setCountryConfiguration stores the
 * server response in preferences and rebuilds the cached ConfigHolder. When the app component
 * exists, it also saves the country code and starts a background currency update. currencySymbol
 * and getConfigHolder create the holder lazily, so they work before any configuration call.
 * getCountryDetails reads a preference and loadCountryList reads the countyList.json asset;
 * neither changes state.
 */
package ralrevik.application.data.managers

import android.content.Context
import android.graphics.Paint
import com.google.gson.Gson
import config.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.nio.charset.StandardCharsets
import app.kmm.SetCurrencyCoroutine
import logging.AppLogger
import org.json.JSONArray
import org.json.JSONException
import app.prefs.PreferenceStore
import ralrevik.application.Ralrevik
import ralrevik.application.data.local.database.model.CountryListModel
import ralrevik.application.data.local.database.model.CountryModel
import ralrevik.application.data.models.country.TalleVikResponse

class CountryManager {
    @JvmField
    var configHolder: ConfigHolder? = null

    @JvmField
    val tag: String = CountryManager::class.java.simpleName

    companion object {
        //Static reference to the Country Manager
        @Volatile
        @JvmField
        var instance: CountryManager? = CountryManager()

        /**
         * Creates a new manager only if instance was set to null; otherwise it returns the one
         * created eagerly with the companion.
         */
        @JvmStatic
        fun getInstance(): CountryManager {
            if (instance == null) {
                instance = CountryManager()
            }
            return instance!!
        }

        /**
         * Parses the JSON stored under prefCountryDetails; when nothing is stored the default is
         * empty text, for which Gson returns null, so callers must handle null.
         */
        @JvmStatic
        fun getCountryDetails(): CountryListModel? {
            val countryDetailStr =
                PreferenceStore.getStringWithDefault("prefCountryDetails", "")
            val gson = Gson()
            return gson.fromJson(countryDetailStr, CountryListModel::class.java)
        }

    }

    /**
     * A failed preference write is only logged; the holder is still rebuilt and the component
     * updates still run.
     */
    fun setCountryConfiguration(talleVikResponse: TalleVikResponse) {
        try {
            PreferenceStore.putString(
                "prefCountryConfiguration",
                Gson().toJson(talleVikResponse)
            )
        } catch (e: Exception) {
            AppLogger.logException(e, "a", "setCountryConfiguration")
        }
        // Replaces any cached holder, so later currencySymbol and getConfigHolder calls use this
        // instance.
        configHolder = ConfigHolder(Ralrevik.getInstance())
        // Without an app component nothing is saved and no currency update starts;
        // countryComponent and currencyComponent are the same object.
        if (Ralrevik.getInstance().appComponent != null) {
            val countryComponent = Ralrevik.getInstance().appComponent!!
            val code: String = configHolder!!.getCountryCode()
            countryComponent.saveCountryCode(code)
            val currencyComponent = Ralrevik.getInstance().appComponent!!
            val currency: String = configHolder!!.getCurrency()
            // The currency is set on the IO dispatcher in the component's scope, so it may finish
            // after this method has returned.
            currencyComponent.scope.launch(Dispatchers.IO) { SetCurrencyCoroutine(currencyComponent, currency)() }
        }
    }

    /**
     * Returns empty text when there is no TalleVik data. It returns the decoded symbol when
     * decoding gives exactly one character, and the configured currency otherwise, including when
     * decoding throws.
     */
    val currencySymbol: String
        get() {
            if (configHolder == null) {
                configHolder = ConfigHolder(Ralrevik.getInstance())
            }
            val config = configHolder!!
            if (config.getTalleVik() != null) {
                try {
                    val paint = Paint()
                    val currencyUnicode: String = config.getTalleVik()!!.getCurrencyUnicode()
                    paint.hasGlyph(currencyUnicode)
                    // Decodes the escaped hex code points of the configured currency symbol
                    var fdp = currencyUnicode.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                    fdp = fdp[0].replace("\\", "").split("u").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val sb = StringBuilder()
                    // Parts from index 1 on are read as base-16, so 0041 becomes the character A;
                    // a part that is not hex throws NumberFormatException and the catch returns
                    // the currency.
                    for (i in 1 until fdp.size) {
                        sb.append(fdp[i].toInt(16).toChar())
                    }
                    if (sb.length == 1) {
                        return sb.toString()
                    }
                    return config.getCurrency()
                } catch (e: Exception) {
                    if (config.getTalleVik() != null) {
                        return config.getCurrency()
                    }
                    return ""
                }
            }
            return ""
        }

    fun getConfigHolder(): ConfigHolder {
        if (configHolder == null) {
            configHolder = ConfigHolder(Ralrevik.getInstance())
        }
        return configHolder!!
    }

    /**
     * On a JSON error the catch logs and returns the entries added so far; that list is empty if
     * the text itself could not be parsed.
     */
    fun loadCountryList(): ArrayList<CountryModel> {
        val countryList = ArrayList<CountryModel>()
        val context: Context = Ralrevik.getInstance()
        try {
            var fileContent: String?
            try {
                val `is` = context.assets.open("countyList.json")
                val buffer = ByteArray(`is`.available())
                `is`.read(buffer)
                `is`.close()
                fileContent = String(buffer, StandardCharsets.UTF_8)
            } catch (ex: IOException) {
                AppLogger.log("Tn.a", "loadJSONFromAsset")
                fileContent = null
            }

            val countryListJsonArray = JSONArray(fileContent)

            // Each entry needs all four fields; a missing or wrongly typed one throws
            // JSONException and ends the loop at that entry.
            for (iCtr in 0 until countryListJsonArray.length()) {
                val singleCountryObject = countryListJsonArray.getJSONObject(iCtr)
                val countryModel = CountryModel()
                countryModel.countryName = singleCountryObject.getString("CountryName")
                countryModel.countryISDCode = singleCountryObject.getInt("CountryISDCode")
                countryModel.countryCode3digit = singleCountryObject.getString("CountryCode3digit")
                countryModel.countryCode2digit = singleCountryObject.getString("CountryCode2digit")


                countryList.add(countryModel)
            }
        } catch (e: JSONException) {
            AppLogger.logException(e, tag, "getCountryListFromLocal")
        }
        return countryList
    }
}
