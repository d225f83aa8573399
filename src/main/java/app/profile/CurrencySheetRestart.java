package app.profile;

import apicalls.SetProfile;
import apicalls.SwitchedApiCall;
import app.ui.base.BasePresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetProfile;
import ralrevik.application.data.remote.apimanager.responses.ReturnUploadProfilePic;

/**
 * The profile screen's presenter: saves the name and email, and records an uploaded picture.
 * Each result goes to the view while it is attached; a failed call gives the default error.
 */
public final class CurrencySheetRestart<V extends CampaignManager> extends BasePresenter<V> {

    public final void setProgressVisible(boolean visible) {
        if (!isViewAttached()) {
            return;
        }
        if (visible) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
    }

    /** firstTimeOpen only tells the view's mode; the request is the same in both modes. */
    public final void saveProfile(String name, String email, String idToken, boolean updateEmail, boolean firstTimeOpen) {
        setProgressVisible(true);
        Single<Object> request = Single.fromCallable(new SetProfile(name, email, idToken, updateEmail));
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        setProgressVisible(false);
                        if (isViewAttached()) {
                            view.onSetProfileResult((ReturnSetProfile) result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e, "ProfilePresenter", "saveProfile");
                        setProgressVisible(false);
                        if (isViewAttached()) {
                            view.onSetProfileResult(null);
                        }
                    }
                }));
    }

    /** Records the uploaded picture ("guid.jpg") on the account. */
    public final void onProfilePicUploaded(String fileUrl) {
        setProgressVisible(true);
        Single<Object> request = Single.fromCallable(new SwitchedApiCall(fileUrl, 0));
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        setProgressVisible(false);
                        if (isViewAttached()) {
                            view.onUploadProfilePicResult((ReturnUploadProfilePic) result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e, "ProfilePresenter", "uploadProfilePic");
                        setProgressVisible(false);
                        if (isViewAttached()) {
                            ReturnUploadProfilePic failed = new ReturnUploadProfilePic();
                            failed.initWithDefaultError();
                            view.onUploadProfilePicResult(failed);
                        }
                    }
                }));
    }
}
