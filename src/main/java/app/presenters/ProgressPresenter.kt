/*
 * Presenter bound to an ActionView, with no members of its own.
 */
package app.presenters

import app.ui.base.BasePresenter

class ProgressPresenter<V : ActionView> : BasePresenter<V>()
