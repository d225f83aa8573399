/*
 * Declares the single callback through which a view receives an outgoing transaction status
 * response.
 */
package app.mvp.views;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus;

public interface OutgoingTransactionView extends BaseView {

    void showOutgoingTransactionStatus(ReturnOutgoingTransactionStatus returnOutgoingTransactionStatus);
}
