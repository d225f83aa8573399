package kyr

import app.ui.base.BasePresenter

/**
 * Presenter of the DSAR rights list. Written for this build: KyrActivity uses only the
 * BasePresenter members (attachView, isViewAttached, view, disposables).
 */
class KyrPresenter<V : KyrView> : BasePresenter<V>()
