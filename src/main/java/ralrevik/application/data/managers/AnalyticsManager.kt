/*
 * Turns user actions into CleverTap events. The track methods fill a property map, wrap it with an
 * event name in a RalreVikEvent and pass it to sendEvent. While the companion's instance is null,
 * sendEvent drops everything. Otherwise it merges in buildDeviceProperties and pushes the result
 * through CleverTapInitializer.cleverTapApi. Phone, country and channel-group values come from the
 * user stored behind Utils.getUserFromPrefs, so most paths expect a saved user. registerPushToken
 * and syncPublicGuid send identity data to the SDKs outside the event path.
 */
package ralrevik.application.data.managers

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import app.dispatch.LogMessageBuilder
import com.clevertap.android.sdk.CleverTapAPI
import text.StringUtils
import logging.AppLogger
import util.MapBuilder
import org.json.JSONException
import org.json.JSONObject
import app.prefs.PreferenceStore
import sdk.SdkInstanceHolder
import userattributes.UserAttributeHelper
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.OrderType2 as TradeOrderType
import ralrevik.application.utils.AppVersion
import ralrevik.application.utils.Utils

/**
 * Holds the CleverTap initializer built from the application; the companion's static helpers send
 * events only once instance has been assigned.
 */
class AnalyticsManager(application: Application) {
    /**
     * Created with the manager; the companion pushes events through
     * CleverTapInitializer.cleverTapApi on the class rather than through this field.
     */
    @JvmField
    val cleverTapClient: CleverTapInitializer = CleverTapInitializer(application)

    companion object {
        // Gate for sendEvent and registerPushToken: while it is null both return without touching
        // the SDK, so events raised before it is assigned are lost rather than queued.
        @JvmField
        var instance: AnalyticsManager? = null

        // Only events whose analyticsType equals the CleverTap provider value are pushed; any
        // other type matches no branch of the when and is silently dropped.
        @JvmStatic
        fun sendEvent(ralreVikCommonEvent: RalreVikEvent) {
            if (instance == null) {
                return
            }
            when (ralreVikCommonEvent.analyticsType) {
                AnalyticsProvider.CleverTapAnalytics.value -> {
                    // putAll replaces same-named keys, so device values override the caller's: a
                    // caller's platform of com.example.mobileapp goes out as Android, and the
                    // event also gains app-version, os-version and device.
                    ralreVikCommonEvent.objectHashMap.putAll(buildDeviceProperties())
                    if (ralreVikCommonEvent.objectHashMap.isEmpty()) {
                        val cleverTapApi = CleverTapInitializer.cleverTapApi
                        val name = ralreVikCommonEvent.name
                        // Events without properties are only sent when they have a name
                        if (name != null && name.trim() != "") {
                            cleverTapApi.pushEvent(name, null)
                        }
                    } else {
                        CleverTapInitializer.cleverTapApi.pushEvent(
                            ralreVikCommonEvent.name,
                            ralreVikCommonEvent.objectHashMap
                        )
                    }
                }
            }
        }

        // Passes the stored PublicGuid to UserAttributeHelper as the unique id; the !! throws when
        // that preference is missing, and nothing is set while SdkInstanceHolder has no instance.
        @JvmStatic
        fun syncPublicGuid() {
            val context: Context = Ralrevik.getInstance()
            val uniqueId: String = PreferenceStore.getString("PublicGuid")!!
            val sdkInstance = SdkInstanceHolder.sdkInstance
            if (sdkInstance != null) {
                UserAttributeHelper.setUniqueId(context, uniqueId, sdkInstance)
            }
        }

        // Builds a new map on each call from the stored user and Build constants; the !! on the
        // version name and on the user's country throw when those are null, which also aborts the
        // sendEvent that called this.
        @JvmStatic
        fun buildDeviceProperties(): HashMap<String, Any> {
            val result = HashMap<String, Any>()
            result["platform"] = "Android"
            // The phone number is added only when e164Format is non-empty and not -1, with every
            // plus removed, so +15551234567 becomes 15551234567.
            if (!StringUtils.isEmpty(Utils.getUserFromPrefs().e164Format) && Utils.getUserFromPrefs().e164Format != "-1") result["phone-number"] =
                Utils.getUserFromPrefs().e164Format!!.replace("+", "")
            val info =
                AppVersion.getVersionName(Ralrevik.getInstance().packageName)
            result["app-version"] = info!!
            // This check does not exclude -1, so a user whose e164Format is -1 gets select-country
            // but no phone-number.
            if (!StringUtils.isEmpty(Utils.getUserFromPrefs().e164Format)) result["select-country"] =
                Utils.getUserFromPrefs().country!!
            result["os-version"] = Build.VERSION.RELEASE
            // Manufacturer and model joined by a single space, the same form the portfolio events
            // put under device.
            result["device"] = Build.MANUFACTURER + " " + Build.MODEL
            return result
        }

        // Registers the token with CleverTap and then, only when the stored user has a
        // three-letter country code, creates two notification channel groups: one whose id and
        // name are that code, and one whose id and name are the string_client_key resource.
        @JvmStatic
        fun registerPushToken(token: String?) {
            if (instance == null) {
                return
            }
            CleverTapInitializer.cleverTapApi.pushFcmRegistrationId(token, true)
            val user = Utils.getUserFromPrefs()
            if (user.countryThreeLetterCode != null) {
                CleverTapAPI.createNotificationChannelGroup(
                    Ralrevik.getInstance(),
                    user.countryThreeLetterCode,
                    user.countryThreeLetterCode
                )
                CleverTapAPI.createNotificationChannelGroup(
                    Ralrevik.getInstance(),
                    Ralrevik.getInstance().getString(R.string.string_client_key),
                    Ralrevik.getInstance().getString(R.string.string_client_key)
                )
            }
        }

        // Sends a named event without adding properties here; whatever the two-argument
        // RalreVikEvent holds plus the device properties is what goes out.
        @JvmStatic
        fun trackEvent(ctName: String) {
            val ctEvent = RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, ctName)
            sendEvent(ctEvent)
        }

        // Builds exactly the same event as trackEvent.
        @JvmStatic
        fun trackEventByName(ctName: String) {
            val ctEvent = RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, ctName)
            sendEvent(ctEvent)
        }

        // Sends click_ordersummary with the ctName argument under pair and the order id under
        // order_id; a null orderId is put into the map as it is.
        @JvmStatic
        fun trackClickOrderSummary(orderId: Long?, ctName: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "pair", ctName
            )
            companyIdentifierData["order_id"] = orderId
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_ordersummary",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Sends order_sendstatement with the caller's report type under type_of_report.
        @JvmStatic
        fun trackOrderStatementSent(typeOfReport: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "type_of_report", typeOfReport
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "order_sendstatement",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Sends the document master type, enum and description; the master type goes under the
        // doc-masterid key.
        @JvmStatic
        fun trackUploadFrontImageSuccess(
            doc_mastertype: String?,
            doc_enum: String?,
            doc_descrip: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "doc-masterid", doc_mastertype,
                "doc-enum", doc_enum
            )
            companyIdentifierData.put("doc-description", doc_descrip)
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "upload-to-firebase-front-image-success",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Same three properties as trackUploadFrontImageSuccess, under the back-image event name.
        @JvmStatic
        fun trackUploadBackImageSuccess(
            doc_mastertype: String?,
            doc_enum: String?,
            doc_descrip: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "doc-masterid", doc_mastertype,
                "doc-enum", doc_enum
            )
            companyIdentifierData.put("doc-description", doc_descrip)
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "upload-to-firebase-back-image-success",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Every slash is removed from the api path before sending, so api/v1/otp becomes apiv1otp;
        // the numeric code is sent as text, 42 as "42", and source is passed through unchanged.
        @JvmStatic
        fun trackOtpFail(code: Int, api: String, type: String?, source: String?) {
            var api = api
            if (api.contains("/")) {
                api = api.replace("/", "")
            }
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build("api", api, "reason", type)
            companyIdentifierData.put("code", code.toString())
            companyIdentifierData.put("source", source)
            val ctEvent: RalreVikEvent =
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "otp-fail", companyIdentifierData)
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackForgetPinTap() {
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "forget-pin-tap"
            )
            sendEvent(ctEvent)
        }

        // Sends both countries as given, under nationality-country and residency-country.
        @JvmStatic
        fun trackSaveNationalityResidency(nationality_country: String?, residency_country: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "nationality-country", nationality_country,
                "residency-country", residency_country
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "save-nationality-residency-api-initiate",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Maps the flag to the text yes or no under validity-selection.
        @JvmStatic
        fun trackNumberValidity(isValid: Boolean) {
            val companyIdentifierData = HashMap<String, Any>()
            if (isValid) companyIdentifierData["validity-selection"] =
                "yes" else companyIdentifierData["validity-selection"] = "no"
            val ctEvent: RalreVikEvent =
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "number-validity", companyIdentifierData)
            sendEvent(ctEvent)
        }

        // The source is fixed to VerifyAccountPIN, while trackInvalidPin fixes it to
        // VerifyAccountCode.
        @JvmStatic
        fun trackForgotPin() {
            val companyIdentifierData: MutableMap<String, Any?> =
                MapBuilder.build("source", "VerifyAccountPIN")
            val ctEvent: RalreVikEvent =
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "forgot-pin", companyIdentifierData)
            sendEvent(ctEvent)
        }

        // Same slash stripping and code formatting as trackOtpFail, with the source fixed instead
        // of passed in.
        @JvmStatic
        fun trackInvalidPin(code: Int, api: String, type: String?) {
            var api = api
            if (api.contains("/")) {
                api = api.replace("/", "")
            }
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build("api", api, "reason", type)
            companyIdentifierData.put("code", code.toString())
            companyIdentifierData.put("source", "VerifyAccountCode")
            val ctEvent: RalreVikEvent =
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "invalid-pin", companyIdentifierData)
            sendEvent(ctEvent)
        }

        // Sends only reason and code, with no api or source key, unlike the OTP and PIN failure
        // events.
        @JvmStatic
        fun trackNewUserRegisteredFailed(code: Int, type: String?) {
            val companyIdentifierData: MutableMap<String, Any?> =
                MapBuilder.build("reason", type)
            companyIdentifierData.put("code", code.toString())
            val ctEvent: RalreVikEvent =
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "new-user-registered-failed", companyIdentifierData)
            sendEvent(ctEvent)
        }

        // The parameter named code holds the api name and goes under api, while the Int val
        // becomes the code text, so trackApiCall(5, "orders", msg) sends api=orders, code="5".
        @JvmStatic
        fun trackApiCall(`val`: Int, code: String?, type: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build("api", code, "reason", type)
            companyIdentifierData["code"] = `val`.toString()
            val ctEvent: RalreVikEvent = RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "api-call", companyIdentifierData)
            sendEvent(ctEvent)
        }

        // Parses a raw API response and reports it through trackApiCall only when its result code
        // matches neither ApiResultCode.Success nor ResponseCode.Success.
        @JvmStatic
        fun trackApiResultFromJson(
            tag: String?,
            apiName: String?,
            jsonString: String?,
            messageTagWithinResult: String?,
            resultCodeTagWithinResult: String?
        ) {
            // The contains test is a plain substring check on the whole text, so it only skips
            // responses that cannot hold the tag; once jsonString is non-empty,
            // resultCodeTagWithinResult must be non-null or the !! throws.
            if (!StringUtils.isEmpty(jsonString) && jsonString!!.contains(resultCodeTagWithinResult!!)) {
                try {
                    val mainObject = JSONObject(jsonString)
                    // getInt and getString throw JSONException when a key is missing or not
                    // convertible; the handler below logs it and no event is sent.
                    val code = mainObject.getInt(resultCodeTagWithinResult)
                    val message = mainObject.getString(messageTagWithinResult)
                    if (code != ApiResultCode.Success.value && code != ResponseCode.Success.value) {
                        // Strips the api/v1/ prefix, so api/v1/orders becomes orders; apiName must
                        // be non-null here, because the NullPointerException from !! is not a
                        // JSONException and escapes the catch.
                        trackApiCall(code, apiName!!.replace("api/v1/", ""), message)
                    }
                } catch (e: JSONException) {
                    AppLogger.logException(e, tag, "addAnalyticLog")
                }
            }
        }

        // Sends the tapped call-to-action name under cta_name.
        @JvmStatic
        fun trackEmptyStateCtaClick(ctaName: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "cta_name", ctaName
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "emptystate_cta_click",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Adds the device string and the Wi-Fi IP address; the context must return a WifiManager
        // for WIFI_SERVICE, or the cast throws ClassCastException.
        @JvmStatic
        fun trackPortfolioSignupOrLogin(mContext: Context) {
            val companyIdentifierData: MutableMap<String, Any?> =
                MapBuilder.build("platform", "com.example.mobileapp")
            companyIdentifierData["device"] = Build.MANUFACTURER + " " + Build.MODEL
            val wm =
                mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Formatter.formatIpAddress turns the int from WifiInfo into dotted form; when the
            // device is not on Wi-Fi that int is usually 0, giving 0.0.0.0.
            val ip = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
            companyIdentifierData["ip_address"] = ip
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_signup_or_login",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // This method and the six after it send the same four keys: platform, mobile_number, api
        // and email_address. They differ only in the event name.
        @JvmStatic
        fun trackPortfolioKycRejectedRetry(api: String?, emailAddress: String?, mobileNumber: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_KYC_rejected_re-attempt_KYC_verification",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackPortfolioStartKyc(api: String?, emailAddress: String?, mobileNumber: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_start_KYC_verification",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackPortfolioKycPartiallyCompleted(
            api: String?,
            emailAddress: String?,
            mobileNumber: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_KYC_partially_completed_complete_KYC",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackPortfolioNoBankAccount(api: String?, emailAddress: String?, mobileNumber: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_no_bank_account_add_bank",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackPortfolioKycAndBankUnderVerification(
            api: String?,
            emailAddress: String?,
            mobileNumber: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_KYC_and_bank_under_verification_explore_jalterel",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackPortfolioKycRejectedReattempt(
            api: String?,
            emailAddress: String?,
            mobileNumber: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_KYC_rejected_later_date_re_attempt_KYC_verification",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackPortfolioBankUnderVerification(
            api: String?,
            emailAddress: String?,
            mobileNumber: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_portfolio_bank_under_verification_explore_jalterel",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Unlike the portfolio click events it has no api key, but it adds the device string.
        @JvmStatic
        fun trackViewPortfolio(mobileNumber: String?, emailAddress: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp"
            )
            companyIdentifierData["device"] = Build.MANUFACTURER + " " + Build.MODEL
            companyIdentifierData["mobile_number"] = mobileNumber
            companyIdentifierData["email_address"] = emailAddress
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "view_portfolio",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Adds the coin symbol as coin_name and the tapped option as click_on to the shared
        // portfolio keys.
        @JvmStatic
        fun trackQuickOptionClick(
            api: String?,
            emailAddress: String?,
            mobileNumber: String?,
            symbol: String?,
            clickOn: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "platform", "com.example.mobileapp",
                "mobile_number", mobileNumber
            )
            companyIdentifierData["api"] = api
            companyIdentifierData["email_address"] = emailAddress
            companyIdentifierData["coin_name"] = symbol
            companyIdentifierData["click_on"] = clickOn
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "click_quick_options",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // coinPair must be non-null; every hyphen becomes an underscore, so BTC-USD is sent as
        // BTC_USD.
        @JvmStatic
        fun trackJalteRelHistory(coinPair: String?, mobile_number: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = HashMap()
            companyIdentifierData["coin_pair"] = coinPair!!.replace("-", "_")
            companyIdentifierData["platform"] = "com.example.mobileapp"
            companyIdentifierData["mobile_number"] = mobile_number
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "quick_trade_history",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Same coin pair rule as trackJalteRelHistory, plus the action.
        @JvmStatic
        fun trackJalteRelReadMore(coinPair: String?, action: String?, mobile_number: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = HashMap()
            companyIdentifierData["coin_pair"] = coinPair!!.replace("-", "_")
            companyIdentifierData["action"] = action
            companyIdentifierData["platform"] = "com.example.mobileapp"
            companyIdentifierData["mobile_number"] = mobile_number
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "quick_trade_read_more_or_trade",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Compares against the OrderType2 values in the order Limit, Market, StopLimit; StopLimit
        // is named stop, and any other number yields empty text.
        @JvmStatic
        fun tradeTypeName(tType: Int): String {
            return if (tType == TradeOrderType.Limit.value) "limit" else if (tType == TradeOrderType.Market.value) "market" else if (tType == TradeOrderType.StopLimit.value) "stop" else ""
        }

        // tType is converted through tradeTypeName, while tradeType is sent unchanged under type;
        // a Market value with tradeType buy gives trade-type market and type buy.
        @JvmStatic
        fun trackTradeOrderConfirm(tType: Int, pair: String?, tradeType: String?, amount: String?) {
            val companyIdentifierData: MutableMap<String, Any?> =
                MapBuilder.build("pair", pair)
            companyIdentifierData["trade-type"] = tradeTypeName(tType)
            companyIdentifierData["type"] = tradeType
            companyIdentifierData["amount"] = amount
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "trade-order-confirm",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Here the tradeType argument goes under trade-type as it is, without passing through
        // tradeTypeName.
        @JvmStatic
        fun trackTradeMyOrderCancelConfirm(
            pair: String?,
            tradeType: String?,
            type: String?,
            action: String?
        ) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "pair", pair,
                "trade-type", tradeType
            )
            companyIdentifierData.put("type", type)
            companyIdentifierData.put("action", action)
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "trade-my-order-cancel-confirm-popup",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Sends the tapped order book rate under rate, next to pair and type.
        @JvmStatic
        fun trackTradeBookPriceClick(pair: String?, type: String?, rate: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "pair", pair,
                "type", type
            )
            companyIdentifierData.put("rate", rate)
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "trade-book-price-click",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        @JvmStatic
        fun trackTradeStatementValidationFailed(reason: String?) {
            val companyIdentifierData: MutableMap<String, Any?> =
                MapBuilder.build("reason", reason)
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "trade-statement-validation-failed",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Sends pair, rate and action as given under rate-alert-delete-confirmation.
        @JvmStatic
        fun trackRateAlertDeleteConfirmation(pair: String?, rate: String?, action: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "pair", pair,
                "rate", rate
            )
            companyIdentifierData.put("action", action)
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "rate-alert-delete-confirmation",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // The address argument is sent under the reason key; there is no address key.
        @JvmStatic
        fun trackWalletSendAddressScanFailed(coin: String?, address: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "coin", coin,
                "reason", address
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "wallet-send-address-scan-failed",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // Same properties as trackWalletSendAddressScanFailed, under the validation event name.
        @JvmStatic
        fun trackWalletSendAddressValidationFailed(coin: String?, address: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "coin", coin,
                "reason", address
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "wallet-send-address-validation-failed",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // The reason is fixed text rather than a caller value.
        @JvmStatic
        fun trackWalletReceiveAddressValidationFailed(coin: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "coin", coin,
                "reason", "Please fill all fields"
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "wallet-receive-address-validation-failed",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }

        // The amount argument is sent under the reason key.
        @JvmStatic
        fun trackWalletSendAmountValidationFailed(coin: String?, amount: String?) {
            val companyIdentifierData: MutableMap<String, Any?> = MapBuilder.build(
                "coin", coin,
                "reason", amount
            )
            val ctEvent: RalreVikEvent = RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "wallet-send-amount-validation-failed",
                companyIdentifierData
            )
            sendEvent(ctEvent)
        }
    }
}
