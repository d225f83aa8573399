/*
 * Records the outcome of a profile fetch in PreferenceStore. The prefCallGetProfile flag becomes
 * true only on a Success returncode, and false on an error or any other code. On success the
 * profile picture URL is saved as well, and it is passed to the presenter's view when one exists.
 */
package app.mvp.presenters;

import logging.ErrorReporter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.prefs.PreferenceStore;

import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetProfile;

public final class ProfileObserver extends DisposableSingleObserver {

    public final AccountPresenter presenter;
    public ProfileObserver(AccountPresenter accountPresenter) {
        presenter = accountPresenter;
    }

    @Override
    public final void onError(Throwable e) {
        PreferenceStore.putBoolean("prefCallGetProfile", false);
        ErrorReporter.ErrorLogger.logError("Logout API Call", "getProfile", e);
    }

    @Override
    public final void onSuccess(Object obj) {
        final ReturnSetProfile returnSetProfile = (ReturnSetProfile) obj;

        if (returnSetProfile.returncode == ApiResultCode.Success.getValue()) {
            PreferenceStore.putString("prefDownloadProfilePicUrl", returnSetProfile.profilePicUrl);
            PreferenceStore.putBoolean("prefCallGetProfile", true);
            // This tests the view for null directly instead of calling isViewAttached. The
            // preferences above are written whether or not a view exists.
            if (presenter.view != null) {
                ((AccountMenuView) presenter.view).showProfilePicture(returnSetProfile.profilePicUrl);
            }
        } else {
            PreferenceStore.putBoolean("prefCallGetProfile", false);
        }
    }
}
