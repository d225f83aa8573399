package app.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.firebase.listeners.SettingsListener.CountryChangeCallback;
import app.prefs.PreferenceStore;
import logging.ErrorReporter;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.SettingsManager;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.activity.PinLockActivity;
import ralrevik.application.ui.activity.SplashActivity;
import ralrevik.application.utils.Utils;

/**
 * Base screen without a bound view model: keeps a disposable container for requests, shows a
 * progress dialog and connectivity snackbars, forces the pin lock on resume when one is due, and
 * answers the common presenter callbacks (BaseView).
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, CountryChangeCallback {

    private final String TAG = "BaseActivity";
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ProgressDialog progressDialog;
    private boolean wasOffline = false;

    // Registered only while resumed; reports going offline and coming back online.
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = Utils.isNetworkAvailable();
            if (!connected) {
                wasOffline = true;
                Utils.showErrorSnackbar(BaseActivity.this, getString(R.string.offline));
            } else if (wasOffline) {
                wasOffline = false;
                Utils.showDefaultSnackbar(getString(R.string.online), false, BaseActivity.this);
            }
        }
    };

    /** Turns the app pin lock on or off ("prefPinLock"), which isPinLockDue reads. */
    public final void setPinLockState(boolean enabled) {
        PreferenceStore.putString("prefPinLock", enabled ? "on" : "off");
    }

    public final void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // As in BaseActivity2: the resumed screen follows the Firebase settings and their country changes.
            SettingsManager.getInstance().cache.callback = this;
            Utils.savePinLastResumed();
            // A due pin lock opens PinLockActivity (carrying intentData) unless the account is
            // blocked; the screens below it are finished.
            if (Utils.isPinLockDue() && !PreferenceStore.getBoolean("IsAccountBlock")) {
                Intent pin = new Intent(Ralrevik.getInstance(), PinLockActivity.class);
                if (getIntent() != null && getIntent().hasExtra("intentData"))
                    pin.putExtra("intentData", getIntent().getStringExtra("intentData"));
                startActivity(pin);
                finishAffinity();
            }
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            ErrorReporter.logError(e, TAG, "onResume");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(connectivityReceiver);
            Utils.savePinLastPaused();
        } catch (Exception e) {
            ErrorReporter.logError(e, TAG, "onPause");
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        dismissProgress();
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    @Override
    public void hideProgress() {
        dismissProgress();
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void showMessage(String msg) {
        Utils.showErrorSnackbar(this, msg);
    }

    /** The presenter has already logged out; the app restarts at the splash. */
    @Override
    public void onUnauthorized() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAccountBlocked(String msg) {
        Intent intent = new Intent(this, AccountBlockActivity.class);
        intent.putExtra("errmessage", msg);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNoNetwork() {
        Utils.showErrorSnackbar(this, "No network connection.");
    }

    public void showNoNetwork() {
        onNoNetwork();
    }

    /** The presenter has already reset the phone hash; the user signs in again. */
    @Override
    public void onInvalidPhoneHash() {
        onUnauthorized();
    }

    /**
     * R8's name for what the presenters ask before they hide the progress on an answer: whether the
     * progress dialog shows.
     */
    @Override
    public boolean onBackPressed2() {
        return isProgressShowing();
    }

    @Override
    public void onKycVerified() {
    }

    @Override
    public void onLocationError() {
    }

    @Override
    public void onTalleVikError(String msg) {
    }

    @Override
    public void onRegistrationAllowed() {
    }

    @Override
    public void onRegistrationNotAllowed() {
    }

    @Override
    public void onFeaturesLoaded() {
    }

    @Override
    public void onCountryIdReceived(String id) {
    }

    /** Loads the configuration of the new country; BasePresenter saves it on success. */
    @Override
    public void onCountryChanged(String talleVikGuid, String threeLetterCode) {
        BasePresenter<BaseActivity> presenter = new BasePresenter<>();
        presenter.attachView(this);
        presenter.fetchTalleVik(talleVikGuid, threeLetterCode, false);
    }
}
