/*
 * Generic presenter for earnings screens, adding nothing beyond BasePresenter.
 */
package app.earnings

import app.ui.base.BasePresenter

class EarningsPresenterBase<V : EarningsView> : BasePresenter<V>()
