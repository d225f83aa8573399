package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * The swipe row's root view (the root of SwipeItemBinding's layout). The child with layout_gravity
 * start is the left view, parked just left of the row; the one with end is the right view, parked
 * just right of it; the other is primary. A horizontal drag moves them all together: SwipeCallback
 * bounds the move and, on release, settles it through startSettling.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Per side view. clamp: the pixels it may show, or WRAP_CONTENT (its own width) or MATCH_PARENT
     * (the row's width). snapDistance: the pixels past which a slow release opens it (MATCH_PARENT:
     * never). sensitivity scales SwipeCallback's auto-close band.
     */
    class LayoutParams : FrameLayout.LayoutParams {
        var clamp = WRAP_CONTENT
        var snapDistance = MATCH_PARENT
        var sensitivity = 1f

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /** Release speed (px/s) past which a fling opens or closes a side whatever the position. */
    var velocityThreshold = 1000f * resources.displayMetrics.density

    private val dragHelper = ViewDragHelper.create(this, SwipeCallback(this))

    private fun childOnSide(side: Int?): View? = (0 until childCount).map(this::getChildAt).firstOrNull {
        val gravity = Gravity.getAbsoluteGravity((it.layoutParams as FrameLayout.LayoutParams).gravity,
            layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        if (side == null) gravity != Gravity.LEFT && gravity != Gravity.RIGHT else gravity == side
    }

    val primary: View? get() = childOnSide(null)
    val leftView: View? get() = childOnSide(Gravity.LEFT)
    val rightView: View? get() = childOnSide(Gravity.RIGHT)

    fun layoutParamsOf(view: View): LayoutParams = view.layoutParams as LayoutParams

    /** Moves every child but moved by dx, so the row follows the dragged child. */
    fun offsetChildren(moved: View, dx: Int) {
        for (i in 0 until childCount) getChildAt(i).takeIf { it !== moved }?.offsetLeftAndRight(dx)
    }

    /**
     * Slides the released child to left; the others follow through offsetChildren. open (a side is
     * being shown) and toRight (the release direction) are not used by this stand-in.
     */
    fun startSettling(child: View, left: Int, open: Boolean, toRight: Boolean) {
        if (dragHelper.settleCapturedViewAt(left, child.top)) postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        dragHelper.processTouchEvent(ev)
        return true
    }

    /** Lays the children out as FrameLayout does, then parks the side views and keeps the drag offset. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val offset = primary?.left ?: 0
        super.onLayout(changed, left, top, right, bottom)
        primary?.offsetLeftAndRight(offset)
        leftView?.let { it.offsetLeftAndRight(offset - it.right) }
        rightView?.let { it.offsetLeftAndRight(offset + width - it.left) }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(lp)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams
}
