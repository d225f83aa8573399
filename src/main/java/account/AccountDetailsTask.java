/*
 * Fetches the account details off the main thread through ApiManager, then on the main thread
 * dismisses any progress dialog and branches on the response's return code: no response, invalid
 * phone hash, generic error code, blocked account, success, or any other code. On success it
 * writes settings and the serialized response into PreferenceStore, posts a MessageEvent on the
 * default EventBus, optionally uploads a pending file status and reports success to the callback.
 * The flags set by each constructor (showDialog, silent, skipRetry, fileStatus) decide whether a
 * dialog appears, whether errors are shown or navigated to, and whether the callback is called.
 */
package account;

import navigation.Navigator;

import session.StringUtils;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import callbacks.Callback;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.models.FireBaseFileStatus;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.models.getaccountdetails.AccountSettingsEntity;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail;
import ralrevik.application.utils.Utils;

public final class AccountDetailsTask extends AsyncTask {

    public final String tag = AccountDetailsTask.class.getName();
    /**
     * When set, it is passed to Utils.uploadFileWithStatus after a successful fetch, and its
     * presence also keeps the progress dialog from appearing.
     */
    public FireBaseFileStatus fileStatus = null;
    public final Context context;
    /**
     * Gates both the progress dialog and every callback notification in onPostExecute; the
     * constructors that take a type argument turn it off.
     */
    public boolean showDialog = true;
    /**
     * When true, the failure snackbar for a missing response and the session-error navigation for
     * error codes are skipped.
     */
    public boolean silent = false;
    /**
     * Passed to ApiManager.getAccountDetail and also suppresses the progress dialog; the
     * type-taking constructors set it when type equals 1.
     */
    public boolean skipRetry = false;
    public ProgressDialog progressDialog;
    public Callback callback;

    public AccountDetailsTask(Context context) {
        this.context = context;
        // The context itself is cast to Callback, so a context that does not implement it fails
        // here with ClassCastException.
        this.callback = (Callback)context;
    }

    /**
     * With showDialog false and no callback, results from this form only reach the preferences,
     * the EventBus and the file upload.
     */
    public AccountDetailsTask(final Ralrevik ralrevik, final FireBaseFileStatus fileStatus, final int type) {
        this.context = ralrevik;
        this.fileStatus = fileStatus;
        this.showDialog = false;
        if (type == 1) skipRetry = true;
    }

    public AccountDetailsTask(Context context, final int type) {
        this.context = context;
        this.showDialog = false;
    }

    public AccountDetailsTask(Context context, Callback callback) {

        this.context = context;
        this.callback = callback;
    }

	public AccountDetailsTask(Context context, Callback callback, int type) {

		this.context = context;

		this.callback = callback;

		if (type == 1) skipRetry = true;

		this.silent = false;

	}



    @Override public final void onPreExecute() {
        try {
            //if showDialog = true and fileStatus = null then, show a progress dialog
            if (showDialog && fileStatus == null && !silent && !skipRetry) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please wait...");
                progressDialog.setIndeterminate(false);
                // Not cancelable, so the user cannot close it; onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }catch (Exception ex) {
            // A failure creating or showing the dialog is only logged, and the task continues
            // without one.
            Logger2.log(ex, tag, "onPreExecute");
        }
    }

    @Override public final Object doInBackground(Object[] param) {
        ResponseGetAccountDetail responseGetAccountDetail = null;
        try {
            // Any exception is logged and null is returned, which onPostExecute handles as a
            // failed request.
            responseGetAccountDetail = ApiManager.getInstance().getAccountDetail(skipRetry);
        } catch (Exception e) {
            Logger2.log(e, tag, "doInBackground");
        }
        return responseGetAccountDetail;
    }

    @Override public final void onPostExecute(Object responseGetAccountDetail) {
        try {
            // The dialog is dismissed before any branch so it is gone before snackbars or
            // navigation appear.
            if (showDialog) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    Logger2.log(ex, tag, "onPostExecute");
                }
            }
            if (responseGetAccountDetail == null) {
                if (!silent)
                    Utils.showErrorSnackbar(context, "Please try again!");
                // The callback receives null with success false.
                if (showDialog && this.callback != null) this.callback.onAccountDetailsLoaded((ResponseGetAccountDetail)responseGetAccountDetail, false);
            } else if (((ResponseGetAccountDetail)responseGetAccountDetail).returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
                // Checked before the generic error-code test, so this code always takes the
                // session-reset path, even when silent.
                StringUtils.handleInvalidPhoneHash();
                Navigator.handleSessionError(context);
            } else if (StringUtils.isErrorCode(((ResponseGetAccountDetail)responseGetAccountDetail).returncode)) {
                StringUtils.handleErrorCode();
                if (!silent) Navigator.handleSessionError(context);
                if (showDialog) this.callback.onAccountDetailsLoaded((ResponseGetAccountDetail)responseGetAccountDetail, false);
            } else if (((ResponseGetAccountDetail)responseGetAccountDetail).returncode == ApiResultCode.AccountBlocked.getValue()) {
                if (!silent) Navigator.showAccountBlocked(context, ((ResponseGetAccountDetail)responseGetAccountDetail).blockReason);
                // The blocked flag is stored even when silent is set.
                PreferenceStore.putBoolean("IsAccountBlock", ((ResponseGetAccountDetail)responseGetAccountDetail).blocked);
                if (showDialog) this.callback.onAccountDetailsLoaded((ResponseGetAccountDetail)responseGetAccountDetail, false);
            } else if (((ResponseGetAccountDetail)responseGetAccountDetail).returncode == ApiResultCode.Success.getValue()) {
                AccountSettingsEntity accountSettingsEntity = ((ResponseGetAccountDetail)responseGetAccountDetail).getAccountSettings();
                // When settings are absent the stored restriction flag keeps its previous value.
                if (accountSettingsEntity != null)
                    PreferenceStore.putBoolean("prefRestrictOutgoingTransasction", accountSettingsEntity.isRestrictOutgoingTransasction());
                // The full response is kept as JSON so other code can read it without another
                // request.
                PreferenceStore.putString("GET_ACCOUNT_DETAILS", new Gson().toJson((ResponseGetAccountDetail) responseGetAccountDetail));
                PreferenceStore.putString("PREF_EMAIL_VERIFICATION", new Gson().toJson(((ResponseGetAccountDetail)responseGetAccountDetail).getEmailVerification()));
                // If the notification list is empty, the transaction notification flag keeps its
                // old value.
                if (!((ResponseGetAccountDetail)responseGetAccountDetail).getmNotificationSetting().isEmpty())
                    PreferenceStore.putBoolean("userTransactionNotification", ((ResponseGetAccountDetail)responseGetAccountDetail).getmNotificationSetting().get(0).isSMS());
                MessageEvent messageEvent = new MessageEvent(ApiEventType.GetAccountDetailsResponse.getValue(), (ResponseGetAccountDetail)responseGetAccountDetail);
                // Subscribers receive the response tagged with the GetAccountDetailsResponse event
                // type.
                EventBus.getDefault().post(messageEvent);
                if (fileStatus != null) Utils.uploadFileWithStatus(tag, fileStatus);
                // This is the only branch that reports true to the callback.
                if (showDialog) this.callback.onAccountDetailsLoaded((ResponseGetAccountDetail)responseGetAccountDetail, true);
            } else {
                // Any other return code shows the server's err text, regardless of silent.
                Utils.showErrorSnackbar(context, ((ResponseGetAccountDetail)responseGetAccountDetail).err);
                if (showDialog) this.callback.onAccountDetailsLoaded((ResponseGetAccountDetail)responseGetAccountDetail, false);
            }
        } catch (IllegalArgumentException ignored) {
            // ignored without logging
        } catch (Exception ex) {
            Logger2.log(ex, tag, "onPostExecute");
        } finally {
            // Cleared in finally so the task keeps no dialog reference once it finishes.
            progressDialog = null;
        }
    }
}
