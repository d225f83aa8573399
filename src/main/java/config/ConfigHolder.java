package config;

import android.content.Context;

import com.google.gson.Gson;

import app.prefs.PreferenceStore;
import ralrevik.application.data.models.country.CountryDetail;
import ralrevik.application.data.models.country.TalleVikResponse;

/**
 * The country configuration CountryManager saved ("prefCountryConfiguration"), read once when the
 * holder is built. Without a saved configuration the codes and currency are "".
 */
public class ConfigHolder {
    public final TalleVikResponse response;

    public ConfigHolder(Context context) {
        TalleVikResponse saved = null;
        try {
            saved = new Gson().fromJson(PreferenceStore.getStringWithDefault("prefCountryConfiguration", ""), TalleVikResponse.class);
        } catch (Exception ignored) {
            // a malformed configuration counts as none
        }
        response = saved;
    }

    public TalleVikResponse getResponse() { return response; }

    public CountryDetail getTalleVik() { return response == null ? null : response.getCountryDetail(); }

    public CountryDetail getDetails() { return getTalleVik(); }

    public CountryDetail getCountryDetail() { return getTalleVik(); }

    private static String orEmpty(String value) { return value == null ? "" : value; }

    public String getCountryCode() { return getTalleVik() == null ? "" : orEmpty(getTalleVik().getTwoLetterIsoCode()); }

    public String getThreeLetterCode() { return getTalleVik() == null ? "" : orEmpty(getTalleVik().getThreeLetterIsoCode()); }

    public String getCountryName() { return getTalleVik() == null ? "" : orEmpty(getTalleVik().getName()); }

    public String getCurrency() { return getTalleVik() == null ? "" : orEmpty(getTalleVik().getCurrency()); }

    public String getCurrencyCode() { return getCurrency(); }

    /** KYC counts document points where the country allows it. */
    /** India, the exchange's home market (KYC India vs KYC Global), counts as domestic. */
    public boolean isDomestic() { return "IN".equalsIgnoreCase(getCountryCode()); }

    /** KYC Global applies outside India (see isDomestic). */
    public boolean isGlobalKycEnabled() { return !isDomestic(); }

    public boolean isPointBasedKyc() { return getTalleVik() != null && getTalleVik().isCheckPointsAllowed(); }

    /** Callers read the country detail's send/receive flags only when this holds. */
    public boolean isAllowed() { return getTalleVik() != null; }

    /** Bank-pending KYC screens drop the login action (domestic bank linking; no other evidence). */
    public boolean isBankPending() { return isDomestic(); }

    public boolean isEnabled() { return isBankPending(); }

    /** The country configuration has no PIN, hidden-volume or KYC-exemption flag: all are off. */
    public boolean isPinEnabled() { return false; }

    public boolean isVolumeHidden() { return false; }

    /** Never exempt, so the KYC check stays in force. */
    public boolean isKycExempted() { return false; }
}
