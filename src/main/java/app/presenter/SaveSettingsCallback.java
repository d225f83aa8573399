/*
 * Delivers the result of a save-user-settings request to a PasswordPresenter's view. Either
 * outcome hides progress when the view is attached, a failure is always logged, and a success
 * passes the SaveUserSettings response to showUserSettingsSaved.
 */
package app.presenter;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.logging.Logger2;

import ralrevik.application.data.remote.apimanager.responses.SaveUserSettings;

public final class SaveSettingsCallback extends DisposableSingleObserver {

    public final PasswordPresenter<?> presenter;

    public SaveSettingsCallback(final PasswordPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress();
        }
        Logger2.logError("PasswordPresenter", "Throwable", e);
    }

    @Override
    public final void onSuccess(Object o) {
        final SaveUserSettings response = ((SaveUserSettings) o);
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress();
            // While the view is detached the response is dropped; nothing here keeps it for later.
            presenter.view.showUserSettingsSaved(response);
        }
    }
}
