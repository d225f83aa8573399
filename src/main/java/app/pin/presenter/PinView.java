package app.pin.presenter;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.ReturnSetupPin;

public interface PinView extends BaseView {

    /**
     * Returns the result of a task as integer to be received by activity/fragment.
     *
     * @param value: result of the task
     * @param tag: tag used to determine the task
     */
    void showTaskResult(int value, String tag);

    /**
     * Called when the sync reaches four responses, and also right away when a trade pair fetch
     * fails.
     */
    void onSyncComplete();

    /** Whether the shared progress indicator is still up; the sync callbacks hide it only then. */
    boolean isProgressShowing();

    void onResetPinSuccess(ReturnSetupPin returnResetPin);
}
