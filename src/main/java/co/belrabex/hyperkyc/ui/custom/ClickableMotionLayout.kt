/*
 * Limits MotionLayout's touch interception to move events, so taps still reach child views.
 */
package co.belrabex.hyperkyc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.motion.widget.MotionLayout

class ClickableMotionLayout : MotionLayout {
    constructor(context: Context) : super(context)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_MOVE reaches MotionLayout's own check. Down, up, cancel and a null event
        // return false, leaving those events with the children.
        return when (event?.action) {
            MotionEvent.ACTION_MOVE -> super.onInterceptTouchEvent(event)
            else -> false
        }
    }
}
