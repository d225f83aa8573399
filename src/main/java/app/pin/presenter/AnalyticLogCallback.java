/*
 * Records a preference flag once the server accepts an analytics log call; a failed call only
 * reaches the error log.
 */
package app.pin.presenter;

import logging.ErrorLogger;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.prefs.PreferenceStore;

import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class AnalyticLogCallback extends DisposableSingleObserver {


    @Override
    public final void onError(Throwable t) {
        ErrorLogger.logError("EnterPinPresenter","setAnalyticLogAPICall",t);
    }

    @Override
    public final void onSuccess(Object result) {

        NewApiServerResponse response = (NewApiServerResponse) result;

        // Any status other than success leaves the flag as it was, so only a successful call sets
        // it.
        if(response.statusCode==ResponseCode.Success.value) {

            PreferenceStore.putBoolean("isAnalyticLogAPICalled",true);
        }
    }
}
