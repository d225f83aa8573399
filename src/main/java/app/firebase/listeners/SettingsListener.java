/*
 * Keeps a live subscription on the settings node of the secondary database. On each change it
 * stores the settings object and its earning child as JSON, and copies switches and version codes
 * into preferences. For each of four GUIDs (trade pair, instant trade pair, coins and country
 * feature) it compares the stored value with the server's value. A blank local value is simply
 * stored; a different one is stored and triggers an EventBus MessageEvent. Finally it checks the
 * server country GUID for the current country, and may drop CountryManager's cached configuration
 * and call the callback.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import android.text.TextUtils;

import com.google.gson.Gson;

import text.StringUtils;

import app.auth2.FirebaseStore;

import app.prefs.PreferenceStore;

import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.models.firebase.settings.Earnings;
import ralrevik.application.data.models.firebase.settings.SettingsFirebase;
import ralrevik.application.data.remote.apimanager.ApiEventType;

import logging.Logger2;

public final class SettingsListener implements ValueEventListener {

    /**
     * This is assigned after construction, while the listener is already registered. If a country
     * change is detected while it is still null, the call throws and the catch below only logs it.
     */
    public CountryChangeCallback callback;
    public SettingsListener self;


    public SettingsListener() {

        String path = "settings";

        // addValueEventListener delivers the current settings first and then every later change.
        FirebaseStore.getInstance().getSecondaryDatabase()
                .child(path)
                .addValueEventListener(this);
        self = this;
    }

    @Override
    public final void onCancelled(DatabaseError error) {

        // A cancelled subscription is only logged; no preferences change and the callback is not
        // called.
        Logger2.logWarning(
                "h", "onCancelled", error.getMessage());

    }

    public interface CountryChangeCallback {

        /**
         * Receives the server GUID for the current country and the stored three-letter country
         * code.
         */
        void onCountryChanged(String talleVikGuid, String threeLetterCode);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnap) {

        if (dataSnap != null && dataSnap.exists() && dataSnap.getValue() != null) {
            try {
                // The earning child is read on its own and may be null, in which case Gson writes
                // the text null to prefSettingEarning.
                Earnings earnings = dataSnap.child("earning").getValue(Earnings.class);
                SettingsFirebase settingsFirebase = dataSnap.getValue(SettingsFirebase.class);
                if (settingsFirebase != null) {

                    PreferenceStore.putString("prefSettingFirebase", new Gson().toJson(settingsFirebase));
                    PreferenceStore.putString("prefSettingEarning", new Gson().toJson(earnings));
                    PreferenceStore.putBoolean("prefSettingSSlFirebase", settingsFirebase.getSslSwitch());
                    PreferenceStore.putBoolean("prefSettingRootFirebase", settingsFirebase.getRootSwitch());
                    // putInt takes the value first and the key second, the reverse of putString
                    // and putBoolean.
                    PreferenceStore.putInt(settingsFirebase.getAndroidPinResetVersionCode(), "PREF_ANDROID_PINRESET_VERSIONCODE");
                    PreferenceStore.putInt(settingsFirebase.getAndroidPinEncrytVersrionCode(), "PREF_ANDROID_PINENCRYPT_VERSIONCODE");
                    String tradePairGuid = PreferenceStore.getString("PREF_SYNC_TRADE_PAIR_GUID");
                    String success = tradePairGuid;
                    // Example: stored blank and server "A" stores "A" with no event. Stored "A"
                    // and server "B" sets PREF_IS_SYNC_TRADE_PAIR, stores "B" and posts
                    // EVENT_CALL_TRADE_PAIR. Stored "B" and server "B" does nothing.
                    if (StringUtils.isBlank(success)) {
                        PreferenceStore.putString("PREF_SYNC_TRADE_PAIR_GUID", settingsFirebase.getSyncTradePairGuid());
                    } else if (!success.equals(settingsFirebase.getSyncTradePairGuid())) {
                        PreferenceStore.putBoolean("PREF_IS_SYNC_TRADE_PAIR", true);
                        PreferenceStore.putString("PREF_SYNC_TRADE_PAIR_GUID", settingsFirebase.getSyncTradePairGuid());
                        // The event is posted after the new GUID is stored, so subscribers can
                        // read the updated value.
                        MessageEvent messageEvent = new MessageEvent(ApiEventType.EventCallTradePair.getValue(), "EVENT_CALL_TRADE_PAIR");
                        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
                    }
                    String instanttradePairGuid = PreferenceStore.getString("PREF_SYNC_INSTANT_TRADE_PAIR");
                    success = instanttradePairGuid;
                    // Same three-way rule as the trade pair, using the instant trade pair key,
                    // flag and event.
                    if (StringUtils.isBlank(success)) {
                        PreferenceStore.putString("PREF_SYNC_INSTANT_TRADE_PAIR", settingsFirebase.getJalteRelGuid());
                    } else if (!success.equals(settingsFirebase.getJalteRelGuid())) {
                        PreferenceStore.putBoolean("PREF_IS_SYNC_INSTANT_TRADE_PAIR", true);
                        PreferenceStore.putString("PREF_SYNC_INSTANT_TRADE_PAIR", settingsFirebase.getJalteRelGuid());
                        MessageEvent messageEvent = new MessageEvent(ApiEventType.EventCallInstantTradePair.getValue(), "EVENT_CALL_INSTANT_TRADE_PAIR");
                        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
                    }
                    String coinGUID = PreferenceStore.getStringWithDefault("PREF_SYNC_COIN_GUID", "");
                    success = coinGUID;
                    // Same three-way rule, for the coins GUID and the get-all-coins event.
                    if (StringUtils.isBlank(success)) {
                        PreferenceStore.putString("PREF_SYNC_COIN_GUID", settingsFirebase.getSyncCoinsGuid());
                    } else if (!success.equals(settingsFirebase.getSyncCoinsGuid())) {
                        PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", true);
                        PreferenceStore.putString("PREF_SYNC_COIN_GUID", settingsFirebase.getSyncCoinsGuid());
                        MessageEvent messageEvent = new MessageEvent(ApiEventType.EventCallGetAllCoins.getValue(), "EVENT_CALL_GET_ALLCOIN");
                        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
                    }
                    String countryFlow = PreferenceStore.getStringWithDefault("PREF_SYNC_COUNTRY_FEATURE", "");
                    success = countryFlow;
                    if (StringUtils.isBlank(success)) {
                        PreferenceStore.putString("PREF_SYNC_COUNTRY_FEATURE", settingsFirebase.getCountryFeature());
                    } else if (!success.equals(settingsFirebase.getCountryFeature())) {
                        PreferenceStore.putString("PREF_SYNC_COUNTRY_FEATURE", settingsFirebase.getCountryFeature());
                        MessageEvent messageEvent = new MessageEvent(ApiEventType.EventCallCountryFeature.getValue(), "EVENT_CALL_COUNTRY_FEATURE");
                        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
                    }
                    String curcountryCode = CountryManager.getInstance().getConfigHolder().getCountryCode();
                    // String.valueOf turns a missing country entry into the text "null", which
                    // differs from any stored GUID other than "null".
                    String serverCountryGUID = String.valueOf(dataSnap.child("talleVikGUID").child(curcountryCode).getValue());
                    // This branch needs both prefIsFirstTimeSync to be set and a server GUID that
                    // differs, ignoring case, from talleVikNew.
                    if (PreferenceStore.getBoolean("prefIsFirstTimeSync") && !serverCountryGUID.equalsIgnoreCase(PreferenceStore.getStringWithDefault("talleVikNew", ""))) {
                        // The three needs-sync flags are cleared here, overriding any that were
                        // set earlier in this same pass.
                        PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false);
                        PreferenceStore.putBoolean("PREF_IS_SYNC_TRADE_PAIR", false);
                        PreferenceStore.putBoolean("PREF_IS_SYNC_INSTANT_TRADE_PAIR", false);
                        CountryManager countryManager = CountryManager.getInstance();
                        // drops the cached country configuration
                        if (CountryManager.instance != null) {
                            // Both the static instance and the existing object's configHolder are
                            // cleared, so code still holding the old manager also loses its cached
                            // configuration.
                            CountryManager.instance = null;
                            countryManager.configHolder = null;
                        }
                        // The callback runs only when a three-letter country code is stored.
                        if (!TextUtils.isEmpty(PreferenceStore.getStringWithDefault("prefCountryThreeLaterCode", ""))) {
                            callback.onCountryChanged(serverCountryGUID, PreferenceStore.getStringWithDefault("prefCountryThreeLaterCode", ""));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the block, including one from the callback, is logged, and the
                // remaining steps of this pass are skipped.
                Logger2
                        .logException(e, "h", "updateSetting");
            }
        }
    }
}
