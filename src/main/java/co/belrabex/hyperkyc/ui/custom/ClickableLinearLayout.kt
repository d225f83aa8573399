/*
 * Adds a switch that lets the layout take all touch events away from its children.
 */
package co.belrabex.hyperkyc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

open class ClickableLinearLayout(
    context: Context?,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * While true, every gesture is intercepted, so children get none. False keeps normal
     * LinearLayout dispatch.
     */
    var interceptTouch = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when {
            interceptTouch.not() -> super.onInterceptTouchEvent(ev)
            else -> true
        }
    }
}
