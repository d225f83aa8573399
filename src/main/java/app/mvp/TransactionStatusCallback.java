/*
 * Delivers the result of an outgoing-transaction status request to a TransactionPresenter's
 * OutgoingTransactionView. A failure only hides progress. A success hides progress and passes the
 * status object on, both only while the view is attached. A result that arrives after detachment
 * is dropped without any other effect.
 */
package app.mvp;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.mvp.views.OutgoingTransactionView;
import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus;

/**
 * A callback that provide outgoing transaction status result to a OutgoingTransactionView
 */
public final class TransactionStatusCallback extends DisposableSingleObserver {

    public final TransactionPresenter presenter;

    public TransactionStatusCallback(TransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
        TransactionPresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            ((OutgoingTransactionView) presenter.view).hideProgress();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast needs a ReturnOutgoingTransactionStatus; any other type throws
        // ClassCastException.
        ReturnOutgoingTransactionStatus status = (ReturnOutgoingTransactionStatus) o;
        TransactionPresenter presenter = this.presenter;
        // Progress is hidden before the status is shown, and both steps are skipped together when
        // no view is attached.
        if (presenter.isViewAttached()) {
            ((OutgoingTransactionView) presenter.view).hideProgress();
            ((OutgoingTransactionView) presenter.view).showOutgoingTransactionStatus(status);
        }
    }
}
