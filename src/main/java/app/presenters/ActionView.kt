/*
 * View contract for screens told when a presenter's action succeeds.
 */
package app.presenters

import app.ui.base.BaseView

interface ActionView : BaseView {

    fun onActionSuccess()

}
