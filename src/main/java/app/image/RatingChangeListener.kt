/*
 * Turns a rating bar change into an in-app action. The first RatingChangeAction among the widget's
 * actions is found, and the rating is mapped to a configured option. That option's value is
 * written into the action's sub-actions through setSelectedOption. An InAppDisplayer for the
 * current activity then performs the action against the view's root and payload. A missing action,
 * option or activity is logged and ends the handling, and any throwable is caught and logged.
 */
package app.image

import android.widget.RatingBar
import app.controller.ControllerLogMessage
import app.image.action.RatingChangeAction
import app.image.rating.RatingStyle
import app.image.request.RatingWidget
import app.inapp.InAppDisplayer
import app.inapp.InAppModuleManager
import app.sdk.SdkLogMessage

class RatingChangeListener(
    val inAppView: InAppView,
    val ratingWidget: RatingWidget,
    val ratingOptions: RatingStyle
) : RatingBar.OnRatingBarChangeListener {

    /**
     * The fromUser flag is never checked, so rating changes made from code go through the same
     * path as user touches.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val sdkInstance = inAppView.sdkInstance
        try {
            sdkInstance.logger.logInfo(BannerClick(rating))
            val ratingAction =
                ratingWidget.actions?.filterIsInstance<RatingChangeAction>()?.firstOrNull()
            val logger = sdkInstance.logger
            when {
                // Without a rating action nothing else runs, not even the option lookup.
                ratingAction == null -> logger.logInfo(ControllerLogMessage(4))
                else -> {
                    // The rating is truncated to an Int key, so a rating of 3.5 looks up option 3,
                    // the same option as 3.0.
                    val option = ratingOptions.options[rating.toInt()]
                    if (option == null) {
                        logger.log(1, null, MissingRatingOptionMessage(rating))
                    } else {
                        setSelectedOption(option.value, ratingAction.actions)
                        // setSelectedOption has already run, so without a current activity the
                        // selection stays recorded but no action is performed.
                        val activity = InAppModuleManager.currentActivity()
                        if (activity == null) {
                            logger.logInfo(SdkLogMessage(5))
                        } else {
                            InAppDisplayer(activity, sdkInstance).performAction(
                                inAppView.rootView,
                                inAppView.payload,
                                ratingAction
                            )
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ViewEngineLogMessage(3))
        }
    }
}
