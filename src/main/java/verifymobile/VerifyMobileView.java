/*
 * Declares callbacks for the mobile verification screen: loading on and off, account details with
 * a safe-link flag, code sent, resend and verified states.
 */
package verifymobile;

import ralrevik.application.data.remote.apimanager.responses.ReturnAccount;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;

import app.ui.base.BaseView;

public interface VerifyMobileView extends BaseView {
    void hideLoading();

    void showAccount(ReturnAccount returnAccount, boolean isSafeLinkFlow);

    void showVerifyCode(ReturnVerifyCode returnVerifyCode);

    void showResendCode();

    void showMobileVerified();

    void showLoading();
}
