package app.mvp;

import app.mvp.views.OutgoingTransactionView;

/**
 * A presenter for an OutgoingTransactionView.
 */
public final class TransactionPresenter<V extends OutgoingTransactionView> extends app.ui.base.BasePresenter<V> {

}
