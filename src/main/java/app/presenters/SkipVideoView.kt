package app.presenters

import app.ui.base.BaseView

/**
 * View contract told when the skip-video request succeeds.
 */
interface SkipVideoView : BaseView {

    fun onSkipVideoSuccess()

}
