package presenters;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;

/**
 * Handles the reply to an update request. Progress is hidden first; a reply that handleApiError
 * deals with stops there, a Success closes the screen, and any other reply or a failure goes to the
 * screen's onError. Nothing reaches a screen that is no longer bound.
 */
public final class UpdateObserver extends DisposableSingleObserver<Object> {

    public final LifecycleBinder<? extends BaseResponse> presenter;

    public UpdateObserver(LifecycleBinder<? extends BaseResponse> presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        if (!presenter.isBound()) {
            return;
        }
        presenter.view.hideProgress();
        if (presenter.handleApiError(response)) {
            return;
        }
        if (response.returncode == ApiResultCode.Success.getValue()) {
            presenter.view.navigateBack();
        } else {
            presenter.view.onError(response.err);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (!presenter.isBound()) {
            return;
        }
        presenter.view.hideProgress();
        ApiResponse failure = new ApiResponse();
        failure.initWithDefaultError();
        presenter.view.onError(failure.err);
    }
}
