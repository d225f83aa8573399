/*
 * Receives the result of the AppsFlyer analytic-log call started by
 * PasswordPresenter.sendAppsFlyerUid. A failure is only logged, and a Success status marks that
 * call as done in preferences.
 */
package app.presenter;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.logging.Logger2;
import app.prefs.PreferenceStore;

import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class AnalyticLogCallback extends DisposableSingleObserver {

    @Override
    public final void onError(Throwable e) {
        Logger2.logError("PasswordPresenter", "setAnalyticLogAPICall", e);
    }

    @Override
    public final void onSuccess(Object o) {
        final NewApiServerResponse appsFlyerRes = (NewApiServerResponse) o;

        // Any other status leaves isAnalyticLogAPICalled untouched, so this callback only ever
        // sets the flag to true.
        if (appsFlyerRes.statusCode == ResponseCode.Success.value) {
            PreferenceStore.putBoolean("isAnalyticLogAPICalled", true);
        }
    }
}
