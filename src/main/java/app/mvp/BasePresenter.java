package app.mvp;

import app.mvp.views.AccountView;

/**
 * A presenter for an AccountView.
 */
public final class BasePresenter<V extends AccountView> extends app.ui.base.BasePresenter<V> {

}
