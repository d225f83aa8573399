/*
 * Sets up a new user's country before entering the app. A presenter fetches the location, maps the
 * returned two-letter country id to a three-letter code, and then loads that country's features
 * and registration rules. Two flags, set by onRegistrationAllowed and onFeaturesLoaded, must both
 * be true before navigateNext leaves. The flags can arrive in either order. On leaving, the
 * launching intent's referral or deep-link extras decide between RegistrationActivity and
 * MainActivity.
 */
package ralrevik.application.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseViewBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.prefs.PreferenceStore;
import app.dispatch3.TaskRunnable;

import java.util.HashMap;

import ralrevik.application.R;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment;
import ralrevik.application.ui.webview.RegistrationActivity;

public class CountrySelectionActivity extends BaseActivity {
  /**
   * Attached in onCreate and detached in onDestroy. onPostCreate dereferences it without a null
   * check, so it must be created first.
   */
  public BasePresenter<CountrySelectionActivity> presenter;
  /**
   * Set by onRegistrationAllowed; one of the two conditions for navigateNext.
   */
  private Boolean countryChosen = false;
  /**
   * Set by onFeaturesLoaded, not by any location permission callback; the second condition for
   * navigateNext.
   */
  private Boolean locationGranted = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseViewBinding baseViewBinding = DataBindingUtil.setContentView(this, R.layout.base_view);
    presenter = new BasePresenter<>();
    presenter.attachView(this);
  }

  @Override
  protected void onDestroy() {
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }

  /**
   * Location lookup starts only after creation has finished.
   */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    presenter.fetchLocation();
  }

  /**
   * A location failure just asks the presenter to fetch again.
   */
  @Override
  public void onLocationError() {
    if (presenter != null) {
      presenter.fetchLocation();
    }
  }

  /**
   * Shows a stored error through TaskRunnable on the UI thread. Nothing is shown when that string
   * is empty or the activity is already finishing.
   */
  @Override
  public void onRegistrationNotAllowed() {
    String errorString = PreferenceStore.getString("");
    if (!TextUtils.isEmpty(errorString) && !isFinishing()) {
      runOnUiThread(new TaskRunnable(27, CountrySelectionActivity.this, errorString));
    }
  }

  @Override
  public void onRegistrationAllowed() {
    super.onRegistrationAllowed();
    countryChosen = true;
    PreferenceStore.putBoolean("IsCountrySelected", true);
    PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false);
    PreferenceStore.putBoolean("PREF_IS_SYNC_TRADE_PAIR", false);
    PreferenceStore.putBoolean("PREF_IS_SYNC_INSTANT_TRADE_PAIR", false);
    navigateNext();
  }

  @Override
  public void onTalleVikError(String error) {}

  /**
   * Scans the country list for the first entry whose two-letter code equals countryId. That entry
   * supplies the three-letter code, the saved country name and a "new-user-country" event. With no
   * match, "MLT" is used and no event is sent. Calling equals on the entry's code means a null
   * countryId simply matches nothing.
   */
  @Override
  public void onCountryIdReceived(String countryId) {
    String countryCode = "MLT";
    for (int i = 0; i < CountryManager.getInstance().loadCountryList().size(); i++) {
      if (CountryManager.getInstance().loadCountryList().get(i)
          .getCountryCode2digit()
          .equals(countryId)) {
        countryCode =
            CountryManager.getInstance().loadCountryList().get(i)
                .getCountryCode3digit();
        String countryName =
            CountryManager.getInstance().loadCountryList().get(i)
                .getCountryName();
        PreferenceStore.putString("preflocationApiCountryName", countryName);
        HashMap<String, Object> d = new HashMap<>();
        d.put("country-name", countryName);
        RalreVikEvent oneForNonConnect = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                "new-user-country", d);
        AnalyticsManager.sendEvent(oneForNonConnect);
        break;
      }
    }
    // Both lookups use the resolved three-letter code, which is either the match or the "MLT"
    // fallback.
    presenter.fetchCountryFeatures(countryCode, false);
    presenter.fetchTalleVik("", countryCode, false);
  }

  /**
   * Besides setting its own flag, this calls the base onRegistrationAllowed, so the base hook runs
   * here as well as in onRegistrationAllowed.
   */
  @Override
  public void onFeaturesLoaded() {
    super.onRegistrationAllowed();
    locationGranted = true;
    navigateNext();
  }

  /**
   * Returns without doing anything until both flags are true. It then resets the sort choices and
   * copies the launching intent so its extras carry over. With a "intentReferralCode" extra it
   * goes to RegistrationActivity, using the code saved in preferences rather than the extra's
   * value. Otherwise any "intentData" is re-sent as deep-link extras and the copied intent is
   * pointed at MainActivity.
   */
  private void navigateNext() {
    if (countryChosen && locationGranted) {
      PreferenceStore.putInt(
          InstantCoinsFragment.CoinSortingOption.Trending.getOrder(),
          "prefInstantCoinsSortingChoice");
      PreferenceStore.putInt(2, "prefCoinsSortingChoice");
      Intent mainIntent;
      if (getIntent() != null) {
        mainIntent = new Intent(getIntent());
        if (getIntent() != null && getIntent().hasExtra("intentReferralCode")) {
          mainIntent = new Intent(this, RegistrationActivity.class);
          mainIntent.putExtra("intentIsReferral", true);
          mainIntent.putExtra(
              "intentReferralCode", PreferenceStore.getString("referralCode"));
        } else {
          if (getIntent().hasExtra("intentData")) {
            mainIntent.putExtra("is_deep_link", "yes");
            mainIntent.putExtra("uri", getIntent().getStringExtra("intentData"));
            mainIntent.putExtra("intentData", getIntent().getStringExtra("intentData"));
          }
          mainIntent.setComponent(new ComponentName(this, MainActivity.class));
        }
      } else {
        mainIntent = new Intent(this, MainActivity.class);
      }
      startActivity(mainIntent);
      overridePendingTransition(0, 0);
      finish();
    }
  }
}
