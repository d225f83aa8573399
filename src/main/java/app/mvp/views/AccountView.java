/*
 * Declares the callbacks an account screen implements to show error, info and verification
 * messages, raw return codes, and the results of PIN verification and whitelist-address
 * cancellation.
 */
package app.mvp.views;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.CancelWhiteListAddress;
import ralrevik.application.data.remote.apimanager.responses.exchange.VerifyPinByRequestType;

public interface AccountView extends BaseView {

    void showErrorMessage(String message);

    void showReturnCode(int returnCode);

    void showInfoMessage(String message);

    void showVerifyMessage(String message);

    void showVerifyPinResult(VerifyPinByRequestType result);

    void showCancelWhiteListResult(CancelWhiteListAddress result);

    void onError(String message);
}
