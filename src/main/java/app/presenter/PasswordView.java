package app.presenter;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.SaveUserSettings;

public interface PasswordView extends BaseView {

    /**
     * Use this method to show the message with the help of task codes
     *
     * @param attemptCount The number of pin attempts, or 0 for a valid pin
     * @param taskCode     The task code for a valid pin or an invalid pin
     */
    void onPinTask(int attemptCount, String taskCode);

    /**
     * This method will notify the view about settings api response for save user settings
     *
     * @param saveUserSettings API response for save user settings
     */
    void showUserSettingsSaved(SaveUserSettings saveUserSettings);

    /**
     * Notifies the view about the sync completion
     */
    void onSyncComplete();

    /**
     * Updates the view when user has provided corrent password
     */
    void onPinVerified();

    /**
     * isValidPin is true after a successful status check and false when the server answers with an
     * invalid outgoing transaction status.
     */
    void showOutgoingTransactionStatus(ReturnOutgoingTransactionStatus status,
                                       boolean isValidPin);

    /**
     * Receives the forgot-pin response only after its verification ids have been written to
     * preferences.
     */
    void showSmsVerification(ReturnRequestSMSVerification response);
}
