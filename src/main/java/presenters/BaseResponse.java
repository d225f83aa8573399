package presenters;

import app.ui.base.BaseView;

/**
 * A screen that sends one update request and waits for it: UpdateObserver closes it on success and
 * passes any other reply's message to onError.
 */
public interface BaseResponse extends BaseView {

    void navigateBack();

    void onError(String err);
}
